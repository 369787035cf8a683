/*
 * Builds the fragment container binding and carries its two included layouts along with it.
 * mapBindings fills four slots: the RevealFrameLayout root, the container, and the recycler and
 * search bindings described by sIncludes. Invalidating, checking for pending work and executing
 * bindings each pass through to both children after handling this binding's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

import io.codetail.widget.RevealFrameLayout;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view at slot 1, the container, and their bindings land in
        // slots 2 and 3; with the root at 0 that gives the four slots declared above.
        sIncludes.setIncludes(1,
                new String[]{
                        "fragment_reuse_recyclerview", "search_layout"}, new int[]{2, 3}, new int[]{
                        R.layout.fragment_reuse_recyclerview, R.layout.search_layout});
        // Null here means no slot is filled by id lookup; every slot comes from the root, the
        // container or an include.
        sViewsWithIds = null;
    }
    // views
    private final RevealFrameLayout root;
    private long dirtyFlags = -1;

    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
                , (RecyclerScreenBinding) bindings[2]
                , (RelativeLayout) bindings[1]
                , (SearchLayoutBinding) bindings[3]
        );
        this.container.setTag(null);
        this.root = (RevealFrameLayout) bindings[0];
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
        // After clearing its own flag, runs each included binding's pending work;
        // executeBindingsOn does nothing for a child with none.
        ViewDataBinding.executeBindingsOn(this.reuseRecyclerBinding);
        ViewDataBinding.executeBindingsOn(this.searchBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, so one check on the
        // parent covers the whole tree.
        if (reuseRecyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; the children are invalidated too, so the
            // whole tree rebinds in the pass requestRebind schedules.
            dirtyFlags = 4;
        }
        this.reuseRecyclerBinding.invalidateAll();
        this.searchBinding.invalidateAll();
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
