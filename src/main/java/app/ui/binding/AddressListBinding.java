/*
 * Binds a layout whose root is a LinearLayout holding one view with an id, addressRV, which is
 * handed to ListBinding as a RecyclerView. The layout has no variables, so binding only tags the
 * root and clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;

public class AddressListBinding extends ListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so bindings count as pending even before the constructor's invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout addressList;

    static {
        // addressRV takes slot 1 of the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.addressRV, 1);
    }

    public AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size, covering the root plus addressRV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.addressList = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that mapBindings read; setRootTag then
        // attaches this binding to the root so it can be found from the view.
        this.addressList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a rebind only marks the binding clean, so
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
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
