/*
 * Binds a ScrollView layout holding name, email, ifsc and two account-number inputs plus an update
 * button to the typed fields of FormInputsBinding. The constructor maps the inflated views into
 * one array, hands them to the superclass by position, registers itself on the root and marks
 * itself dirty. The layout has no variables, so a bind pass only clears dirtyFlags.
 * invalidateAll(), hasPendingBindings() and executeBindings() share that flag under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;

public class BankDetailsBindingImpl extends FormInputsBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so 11 ids
   * plus the root give the size 12 passed to mapBindings.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.input_name, 1);
    viewsWithIds.put(R.id.nameET, 2);
    viewsWithIds.put(R.id.input_email, 3);
    viewsWithIds.put(R.id.emailET, 4);
    viewsWithIds.put(R.id.input_ifsc, 5);
    viewsWithIds.put(R.id.ifscET, 6);
    viewsWithIds.put(R.id.input_account_no, 7);
    viewsWithIds.put(R.id.accountET, 8);
    viewsWithIds.put(R.id.reLL, 9);
    viewsWithIds.put(R.id.reAccountET, 10);
    viewsWithIds.put(R.id.updateBT, 11);
  }
  // views
  @NonNull
  private final ScrollView rootLayout;
  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x1 before any
   * bind runs.
   */
  private long dirtyFlags = -1L;

  public BankDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 12-slot array, placing each view
    // found by id at its viewsWithIds slot. A view it cannot find leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  private BankDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional. R.id.accountET was mapped to slot 8, so bindings[8] is the first
    // view passed; swapping entries here would give a superclass field the wrong view or fail a
    // cast.
    super(bindingComponent, root, 0
        , (MyLightEditText) bindings[8]
        , (MyLightEditText) bindings[4]
        , (MyLightEditText) bindings[6]
        , (TextInputLayout) bindings[7]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[1]
        , (MyLightEditText) bindings[2]
        , (MyLightEditText) bindings[10]
        , (LinearLayout) bindings[9]
        , (MyButton) bindings[11]
        );
    this.rootLayout = (ScrollView) bindings[0];
    // The root carried a binding tag that mapBindings used to find it, and that tag is cleared
    // once the mapping is done.
    this.rootLayout.setTag(null);


    // Stores this binding in the root's tag so the binding can later be looked up from the view.
    setRootTag(root);

    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Runs outside the lock and schedules executePendingBindings() instead of binding at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags after executing keeps hasPendingBindings() false until the next invalidateAll().
      dirtyFlags = 0x0L;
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
