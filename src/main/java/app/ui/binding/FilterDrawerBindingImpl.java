/*
 * Maps a drawer screen of five slots into the abstract binding: slot 0, the root, is the drawer
 * layout, slot 1 a linear layout hosting an included filter_fragment, slot 2 that include's
 * binding, and slots 3 and 4 the recycler view and no-data image. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and forward each call to filterBinding,
 * so the screen and its filter panel are bound together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterDrawerBindingImpl extends FilterDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include inside slot 1 is bound at slot 2 with the filter_fragment layout;
        // filterBinding is cast from that slot.
        sIncludes.setIncludes(1, new String[]{"filter_fragment"}, new int[]{2}, new int[]{com.mibetro.R.layout.filter_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.providerRV, 3);
        sViewsWithIds.put(com.mibetro.R.id.noDataIV, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FilterDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FilterDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // drawerLayout takes slot 0, while the field named rootLayout below takes slot 1, the
        // include's host, rather than the tree root.
        super(bindingComponent, root, 1
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (app.ui.binding.ReviewFilterBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Slots 0 and 1 have no id entry and are found by tag, so both tags are cleared after
        // mapping.
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included filter layout's pending bindings in this pass, after this binding's
        // own flag has been cleared.
        executeBindingsOn(filterBinding);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
