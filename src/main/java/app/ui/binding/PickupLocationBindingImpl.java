/*
 * Concrete binding for a layout rooted at a linear layout. The public constructor maps seven
 * slots. The private one casts slots 1 to 6 and hands them to a parent that keeps none of them,
 * and slot 0 is kept as the root. No expressions are bound, so the dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;

public class PickupLocationBindingImpl extends PickupLocationBinding  {
    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapRL, 1);
        sViewsWithIds.put(R.id.currentIV, 2);
        sViewsWithIds.put(R.id.pickupTV, 3);
        sViewsWithIds.put(R.id.dropdownTV, 4);
        sViewsWithIds.put(R.id.nextBT, 5);
        sViewsWithIds.put(R.id.currentlocationIV, 6);
    }

    public PickupLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 plus the six ids above.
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


    private PickupLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // The casts follow the parent's parameter order, not slot order. currentIV (slot 2) comes
        // before currentlocationIV (slot 6), dropdownTV (slot 4) comes before mapRL (slot 1), and
        // pickupTV (slot 3) is last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2] 
            , (AppCompatImageView) bindings[6] 
            , (MyLightTextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (MyButton) bindings[5] 
            , (MyLightTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the one view located by its tag rather than by an id in sViewsWithIds, so
        // only its tag is cleared.
        this.rootLayout.setTag(null);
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
