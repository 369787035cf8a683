/*
 * Builds the RegisterBinding from an inflated tree. mapBindings fills a 6-slot array, with the
 * LinearLayout root at 0 and five id-mapped views at 1 to 5, which the private constructor passes
 * to the parent in slot order. dirtyFlags, guarded by this object's lock, is the state the binding
 * methods share; with no variables, a pass only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class RegisterBindingImpl extends RegisterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 plus the root at 0 give the 6 passed to mapBindings.
    sViewsWithIds.put(R.id.ccp, 1);
    sViewsWithIds.put(R.id.contactET, 2);
    sViewsWithIds.put(R.id.registerBT, 3);
    sViewsWithIds.put(R.id.termsCB, 4);
    sViewsWithIds.put(R.id.termsTV, 5);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hbb20.CountryCodePicker) bindings[1]
        , (com.mibetro.customViews.MyLightEditText) bindings[2]
        , (com.mibetro.customViews.MyButton) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (com.mibetro.customViews.MyLightTextView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag left for mapBindings.
    this.rootLayout.setTag(null);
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
    // Clearing the flags is the whole pass, since there are no expressions or variables to
    // evaluate.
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
