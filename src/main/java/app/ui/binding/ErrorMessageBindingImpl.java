/*
 * Concrete binding for a relative layout that holds the error image and the description text. The
 * view tree is mapped once into a three-slot array. Slots 1 and 2 go to the parent's public
 * fields, and slot 0 is kept as the root. The layout binds no expressions, so the dirty flag is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;

public class ErrorMessageBindingImpl extends ErrorMessageBinding  {

    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIV, 1);
        sViewsWithIds.put(R.id.descriptionTV, 2);
    }

    public ErrorMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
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


    private ErrorMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Slot numbers come from sViewsWithIds: descriptionTV is index 2 and errorIV is index 1.
        // The parent takes the description text before the image, so swapping these casts would
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (MyLightTextView) bindings[2] 
            , (AppCompatImageView) bindings[1] 
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
