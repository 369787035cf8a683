/*
 * Concrete binding for a linear layout that holds the password form. The public constructor maps
 * the views into a seven-slot array. The private one casts each slot to its view type, passes the
 * slots to the parent and keeps the root layout locally. No expressions are bound, so the only
 * state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {
    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentPasswordT, 1);
        sViewsWithIds.put(R.id.otpET, 2);
        sViewsWithIds.put(R.id.submitBT, 3);
        sViewsWithIds.put(R.id.countDownTV, 4);
        sViewsWithIds.put(R.id.resendTitleTV, 5);
        sViewsWithIds.put(R.id.resendTV, 6);
    }

    public FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root and indices 1 to 6 for the ids registered above.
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


    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // The casts follow the parent's parameter order, not slot order. countDownTV at slot 4
        // goes first, currentPasswordT at slot 1 second, and so on, ending with submitBT at slot
        // 3.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[4] 
            , (MyLightEditText) bindings[1] 
            , (MyEditText) bindings[2] 
            , (MyTextView) bindings[6] 
            , (MyLightTextView) bindings[5] 
            , (MyButton) bindings[3] 
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no entry in sViewsWithIds, so mapBindings located it by its tag. That makes
        // it the only view whose tag is cleared.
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
