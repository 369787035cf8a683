/*
 * Builds the WarningItemBinding from an inflated tree whose root, slot 0, is the CardView exposed
 * as messageCard. mapBindings fills 8 slots, and the private constructor passes them in the
 * parent's parameter order, not slot order. With no variables, a pass only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class WarningItemBindingImpl extends WarningItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Seven ids at slots 1 to 7 plus the root give the 8 passed to mapBindings.
    sViewsWithIds.put(R.id.messageHeaderTV, 1);
    sViewsWithIds.put(R.id.messageIconIV, 2);
    sViewsWithIds.put(R.id.messageTV, 3);
    sViewsWithIds.put(R.id.jobDetailsLL, 4);
    sViewsWithIds.put(R.id.messageJobIdTV, 5);
    sViewsWithIds.put(R.id.messageJobCategoryTV, 6);
    sViewsWithIds.put(R.id.messageJobLocationTV, 7);
  }

  private long dirtyFlags = -1;

  public WarningItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WarningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (jobDetailsLL) comes first and slot 0 second because the parent lists
    // jobDetailsLayout before messageCard. Likewise, slot 6 precedes slot 5 so that category and
    // id land in the right fields.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // The root is reached through the parent's messageCard field; its binding tag is cleared so
    // app code can use the tag.
    this.messageCard.setTag(null);
    setRootTag(root);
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
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }
}
