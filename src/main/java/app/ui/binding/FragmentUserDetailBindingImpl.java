/*
 * Fills FragmentUserDetailBinding from an inflated layout whose root is a LinearLayout and whose
 * five id views take slots 1 to 5 of the mapBindings array. The layout declares no variables, so
 * after construction a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;

public class FragmentUserDetailBindingImpl extends FragmentUserDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so the binding reads as pending from the start; invalidateAll moves it to
     * 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    static {
        // The slots are userNameET 1, passwordET 2, forgotPasswordTV 3, submitBT 4 and skipTV 5;
        // with the root in slot 0, the array has 6 entries.
        sViewsWithIds.put(R.id.userNameET, 1);
        sViewsWithIds.put(R.id.passwordET, 2);
        sViewsWithIds.put(R.id.forgotPasswordTV, 3);
        sViewsWithIds.put(R.id.submitBT, 4);
        sViewsWithIds.put(R.id.skipTV, 5);
    }

    public FragmentUserDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the super call, forgotPassword gets slot 3, password 2, skip 5, submit 4 and userName
        // 1, which follows the base parameter order rather than slot order.
        super(bindingComponent, root, 0, (com.mibetro.customViews.MyLightTextView) bindings[3]
                , (com.mibetro.customViews.MyLightEditText) bindings[2], (com.mibetro.customViews.MyTextView) bindings[5]
                , (com.mibetro.customViews.MyButton) bindings[4], (com.mibetro.customViews.MyLightEditText) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll schedules the first rebind, which here just marks the binding clean.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
