/*
 * Binds a layout with a linear root, a title text (titleTV) and an address text (addressTV) to the
 * fields that TextLinearBinding declares. The public constructor maps the view tree into a
 * three-slot array. The private constructor casts the slots and hands them to the parent, then
 * marks the binding dirty. No expressions are bound, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class AddressItemBinding extends TextLinearBinding  {
    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.addressTV, 2);
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 is the root at index 0 plus the two ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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


    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        super(bindingComponent, root, 0
            , (MyLightTextView) bindings[2] 
            , (LinearLayout) bindings[0]
            , (MyTextView) bindings[1]
            );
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
