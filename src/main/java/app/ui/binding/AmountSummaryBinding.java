/*
 * Binding for an amount summary layout: three text views for offered rate, commission and total
 * sit under a root linear layout. It finds those views once through the data binding library,
 * passes the three text views to the parent and keeps the root to itself. With no layout
 * variables, a rebind only resets the dirty flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class AmountSummaryBinding extends BaseAmountSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root and the three ids take slots 1 to 3, which is why mapBindings
        // below is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offeredRateTV, 1);
        sViewsWithIds.put(R.id.commissionTV, 2);
        sViewsWithIds.put(R.id.totalAmountTV, 3);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout summaryLayout;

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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public AmountSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AmountSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order: slot 2
        // (commissionTV) goes first as commission, then slot 1 (offeredRateTV) and slot 3
        // (totalAmountTV).
        super(bindingComponent, root, 0
                , (com.mibetro.customViews.MyTextView) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[1]
                , (com.mibetro.customViews.MyTextView) bindings[3]
        );
        this.summaryLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then marks the root
        // with this binding instead.
        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
