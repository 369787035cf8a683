/*
 * Concrete binding for the login layout with no variables. It resolves the picker, contact field,
 * login button and sign-up label by id into slots 1 to 4 and passes them to the parent in slot
 * order. It then tags the root and requests a rebind; the dirty flag is the only binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;

public class LoginBindingImpl extends LoginBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ccp, 1);
        sViewsWithIds.put(R.id.contactET, 2);
        sViewsWithIds.put(R.id.loginBT, 3);
        sViewsWithIds.put(R.id.signupTV, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four id views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountryCodePicker) bindings[1]
            , (MyLightEditText) bindings[2]
            , (MyButton) bindings[3]
            , (MyLightTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, so a rebind
        // request and a check see a consistent flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
