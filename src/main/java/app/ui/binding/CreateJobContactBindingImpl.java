/*
 * Builds the create-job-contact binding from an inflated tree. mapBindings walks it into a 7-slot
 * array, with the root at 0 and six id-mapped views at 1 to 6, and the private constructor casts
 * each slot in order into the parent's parameters. dirtyFlags, guarded by this object's lock, is
 * all the state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class CreateJobContactBindingImpl extends CreateJobContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 6 and the root fills slot 0, hence the count of 7 given to mapBindings.
    sViewsWithIds.put(R.id.createJobLL, 1);
    sViewsWithIds.put(R.id.customerIV, 2);
    sViewsWithIds.put(R.id.customerTV, 3);
    sViewsWithIds.put(R.id.direct_contactLL, 4);
    sViewsWithIds.put(R.id.providerIV, 5);
    sViewsWithIds.put(R.id.providerTV, 6);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public CreateJobContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CreateJobContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.mibetro.customViews.MyTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.mibetro.customViews.MyTextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Drops the binding tag mapBindings relied on, so the root's tag is free for app code.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so every field is set before the first pass is scheduled.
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
