/*
 * Concrete binding for the phone-change layout, which has no variables to bind. The constructor
 * maps the id-tagged views into an array, hands them to the parent, records the binding on the
 * root and marks it dirty. executeBindings only clears that dirty state, and hasPendingBindings
 * reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;

public class ChangePhoneBindingImpl extends ChangePhoneBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the root
     * layout, so the ids use slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.current_ccp, 1);
        sViewsWithIds.put(R.id.currentPhoneET, 2);
        sViewsWithIds.put(R.id.new_cpp, 3);
        sViewsWithIds.put(R.id.newPhoneET, 4);
        sViewsWithIds.put(R.id.saveBT, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public ChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root at index 0 plus the five id views at 1 to 5. A view that
        // mapBindings does not find leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountryCodePicker) bindings[1]
            , (MyEditText) bindings[2]
            , (CountryCodePicker) bindings[3]
            , (MyEditText) bindings[4]
            , (MyButton) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
