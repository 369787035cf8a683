/*
 * Concrete binding for the confirmation dialog layout, which has no variables. The constructor
 * maps the header and confirmation text views by id, passes them to the parent, tags the root and
 * marks the binding dirty. executeBindings clears the flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public class DialogConfirmationBindingImpl extends DialogConfirmationBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header takes slot 1 and the confirmation text slot 2; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.dialogHeaderTV, 1);
        sViewsWithIds.put(R.id.confirmationTextTV, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent constructor takes the confirmation text before the
        // header.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[2]
            , (MyTextView) bindings[1]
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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

    /**
     * No observable fields are tracked (the local field count is 0), so no change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
