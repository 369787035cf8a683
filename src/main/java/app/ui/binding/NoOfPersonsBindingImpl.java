/*
 * Builds the NoOfPersonsBinding from an inflated tree whose root is a CardView. mapBindings fills
 * 3 slots: the edit text at 1 and the save text at 2 go to the parent, and the root at 0 is kept
 * privately. With no variables, executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class NoOfPersonsBindingImpl extends NoOfPersonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two ids plus the root make the 3 slots asked of mapBindings; a view added here would
    // need slot 3 and a count of 4.
    sViewsWithIds.put(R.id.no_of_personsET, 1);
    sViewsWithIds.put(R.id.saveTV, 2);
  }

  // views
  private final CardView cardLayout;

  private long dirtyFlags = -1;

  public NoOfPersonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NoOfPersonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mibetro.customViews.MyEditText) bindings[1]
        , (com.mibetro.customViews.MyTextView) bindings[2]
        );
    this.cardLayout = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the binding tag mapBindings used on the root.
    this.cardLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass after all fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
