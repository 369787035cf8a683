/*
 * Builds the recycler screen binding that other layouts include. The public constructor has
 * mapBindings collect six slots, and the private one casts them into two RecyclerViews, a no-data
 * image, an error image and a submit button, tags the root and schedules a first bind. A
 * containing binding can drive it through invalidateAll, hasPendingBindings and executeBindings.
 * No variables are bound, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;

/**
 * Binding for the shared recycler screen layout, exposed as RecyclerScreenBinding so other
 * layouts can include it.
 */
public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerRV, 1);
        sViewsWithIds.put(R.id.recyclerViewRV, 2);
        sViewsWithIds.put(R.id.noDataIV, 3);
        sViewsWithIds.put(R.id.errorIV, 4);
        sViewsWithIds.put(R.id.submitBT, 5);
    }
    // views
    private final RelativeLayout root;

    /**
     * Starts nonzero, so a parent asking hasPendingBindings sees this binding as pending until its
     * first executeBindings.
     */
    private long dirtyFlags = -1;

    public RecyclerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 and the five id entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow RecyclerScreenBinding's parameter order, not slot order: slot 4, the error
        // image, comes before slot 3, the no-data image.
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (MyButton) bindings[5]
        );
        this.root = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the view so
        // DataBindingUtil.getBinding can return it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind; when this binding is contained in another, the
            // rebind request is forwarded to that parent.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
