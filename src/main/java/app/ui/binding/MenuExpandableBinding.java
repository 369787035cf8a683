/*
 * Binds a layout with a RelativeLayout root, an ExpandableListView in slot 1 and a button in slot
 * 2, handing both to ExpandableListBinding. No variables are declared, so rebinding changes no
 * view and only marks the binding clean.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;

public class MenuExpandableBinding extends ExpandableListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The flag is -1 at the start, 1 after invalidateAll and 0 after executeBindings;
     * hasPendingBindings is false only at 0.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout root;

    static {
        sViewsWithIds.put(R.id.menuExpandableRV, 1);
        // There are three slots in all: the root in 0, menuExpandableRV in 1 and nextBT in 2.
        sViewsWithIds.put(R.id.nextBT, 2);
    }

    public MenuExpandableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MenuExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is passed before the button in the super call, as the base constructor expects.
        super(bindingComponent, root, 0, (android.widget.ExpandableListView) bindings[1]
                , (com.mibetro.customViews.MyButton) bindings[2]);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag and setting the root tag ties this binding to its root view.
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
     * Nothing observable is bound (0 local fields), so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
