/*
 * Concrete binding for a ticket layout that includes a delivery-data layout as a nested binding.
 * The public constructor maps fifteen slots, with the nested binding at slot 2. The private one
 * casts the slots into the parent and clears the tags of the two tagged layouts. The state methods
 * forward to the nested binding: executeBindings runs it after clearing this binding's flag,
 * hasPendingBindings also checks it, and invalidateAll invalidates it before scheduling a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class TicketDetailBindingImpl extends TicketDetailBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        // the layout at index 1 hosts the included delivery-data layout as binding index 2
        sIncludes.setIncludes(1, new String[]
                    {"fragment_delivery_data"},
                    new int[] {2},
                    new int[] {R.layout.fragment_delivery_data});
        // Ids start at slot 3 because slots 0, 1 and 2 hold the root, the layout hosting the
        // include and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketTitleTV, 3);
        sViewsWithIds.put(R.id.ticketNumberTV, 4);
        sViewsWithIds.put(R.id.descriptionTitleTV, 5);
        sViewsWithIds.put(R.id.descriptionTV, 6);
        sViewsWithIds.put(R.id.noteTitleTV, 7);
        sViewsWithIds.put(R.id.noteTV, 8);
        sViewsWithIds.put(R.id.view1VW, 9);
        sViewsWithIds.put(R.id.addressTitleTV, 10);
        sViewsWithIds.put(R.id.addressTV, 11);
        sViewsWithIds.put(R.id.photosLL, 12);
        sViewsWithIds.put(R.id.recyclerViewRV, 13);
        sViewsWithIds.put(R.id.buttonVW, 14);
    }

    private long mDirtyFlags = -1L;
    public TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // The local field count is 1 here rather than 0. The casts follow the parent's parameters,
        // so slot 1 becomes buttonsLayout and slot 0, the root, becomes descriptionTextLayout.
        super(bindingComponent, root, 1
            , (MyLightTextView) bindings[11] 
            , (MyTextView) bindings[10] 
            , (View) bindings[14] 
            , (LinearLayout) bindings[1]
            , (ItemDetailsBindingBase) bindings[2] 
            , (MyLightTextView) bindings[6] 
            , (MyTextView) bindings[5] 
            , (LinearLayout) bindings[0]
            , (MyLightTextView) bindings[8] 
            , (MyTextView) bindings[7] 
            , (LinearLayout) bindings[12] 
            , (RecyclerView) bindings[13] 
            , (MyLightTextView) bindings[4] 
            , (MyTextView) bindings[3] 
            , (View) bindings[9] 
            );
        // Slots 0 and 1 have no id entries and were located by their tags, so both tags are
        // cleared.
        this.buttonsLayout.setTag(null);
        this.descriptionTextLayout.setTag(null);
        setRootTag(root);
        // The parent constructor has already set deliveryDataBinding, which invalidateAll uses at
        // once. If the include were absent from slot 2, this call would throw.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs outside the lock, so the nested pass does not hold this binding's monitor.
        ViewDataBinding.executeBindingsOn(deliveryDataBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (deliveryDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (value 2) instead of 1. hasPendingBindings only tests for non-zero,
                // so either value marks a pass as pending.
                mDirtyFlags = 2;
        }
        deliveryDataBinding.invalidateAll();
        // The rebind is requested last, after both this flag and the nested binding are marked, so
        // the scheduled pass sees both as dirty.
        requestRebind();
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
