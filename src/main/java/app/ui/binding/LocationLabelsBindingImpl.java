/*
 * Concrete binding for a card view that holds the location label views. The view tree is mapped
 * into a seven-slot array. Slots 1 to 6 become the parent's public fields, and slot 0 is kept as
 * the root card. No expressions are bound, so rebinding only resets the dirty flag that
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightTextView;

public class LocationLabelsBindingImpl extends LocationLabelsBinding  {
    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final CardView rootCard;

    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 1 and
     * executeBindings resets it to 0, so any non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationTV, 1);
        sViewsWithIds.put(R.id.homeTV, 2);
        sViewsWithIds.put(R.id.workTV, 3);
        sViewsWithIds.put(R.id.otherTV, 4);
        sViewsWithIds.put(R.id.customizedNameET, 5);
        sViewsWithIds.put(R.id.addTV, 6);
    }

    public LocationLabelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }


    private LocationLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Each cast must match the view type at that slot. For example, homeTV at slot 2 becomes
        // homeText and otherTV at slot 4 becomes otherText. A layout change that moves or retypes
        // a view must be matched here.
        super(bindingComponent, root, 0
            , (MyLightTextView) bindings[6] 
            , (MyEditText) bindings[5] 
            , (TextView) bindings[2]
            , (MyLightTextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
