/*
 * Maps a four-slot price summary layout, a root linear layout and three text views found by id,
 * into the abstract binding and keeps one dirty flag, set by invalidateAll and cleared by
 * executeBindings. With no variables or includes, a bind pass changes no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PriceSummaryBindingImpl extends PriceSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.spCostTV, 1);
        sViewsWithIds.put(com.mibetro.R.id.kaboServiceChargeTV, 2);
        sViewsWithIds.put(com.mibetro.R.id.totalAmountTV, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PriceSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PriceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the abstract constructor takes the service
        // charge first, so bindings[2] goes first and bindings[1], the cost, second.
        super(bindingComponent, root, 0
                , (com.mibetro.customViews.MyTextView) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[1]
                , (com.mibetro.customViews.MyTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is found by tag, as it has no id entry, and that tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
