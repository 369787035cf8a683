/*
 * Concrete binding for a LinearLayout root holding one RecyclerView. The constructor maps two
 * views (the root plus chipRV), passes the list to ChipListBinding, registers itself on the root
 * and requests a first bind. With no variables or observed fields, a bind pass only resets
 * dirtyFlags. invalidateAll(), hasPendingBindings() and executeBindings() share that flag under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;

public class ChipListBindingImpl extends ChipListBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * R.id.chipRV goes to slot 1 and slot 0 is the root, which is why the array size below is 2.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.chipRV, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * All bits stay set until the constructor's invalidateAll() stores 0x1.
   */
  private long dirtyFlags = -1L;

  public ChipListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  private ChipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);


    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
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
      // Clearing the flags leaves hasPendingBindings() false until invalidateAll() is called again.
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
