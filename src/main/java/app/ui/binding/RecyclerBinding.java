/*
 * Binds a list layout with a LinearLayout root, a SwipeMenuRecyclerView and a no-data image,
 * passing both views to AbstractRecyclerBinding's fields. No variables are declared, so rebinding
 * changes no view and only clears the dirty flag.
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

public class RecyclerBinding extends AbstractRecyclerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The flag is -1 at the start, 1 after invalidateAll and 0 after executeBindings;
     * hasPendingBindings is false only at 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.recyclerViewRV, 1);
        // recyclerViewRV takes slot 1 and noDataIV slot 2, so together with the root the array
        // holds 3.
        sViewsWithIds.put(R.id.noDataIV, 2);
    }

    public RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image (slot 2) goes first and the list (slot 1) second, matching the noDataImage,
        // recyclerView parameter order.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.tubb.smrv.SwipeMenuRecyclerView) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and setting the root tag lets the binding be found from
        // its view.
        this.root.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    /**
     * With 0 local fields there is nothing observable, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
