/*
 * Binds a dialog layout with a LinearLayout root, a header text view and a body text view, passing
 * both text views up to SummaryBinding. No variables are declared, so a rebind changes no view and
 * only clears the dirty flag.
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

public class DialogBinding extends SummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings to 0, and only 0
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.dialogHeaderTV, 1);
        // The header sits in slot 1 and the body in slot 2; slot 0 is the root, so mapBindings
        // gets a size of 3.
        sViewsWithIds.put(R.id.dialogBodyTV, 2);
    }

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The body (slot 2) is passed before the header (slot 1), because the base constructor's
        // parameter order decides, not the slot numbers.
        super(bindingComponent, root, 0, (com.mibetro.customViews.MyTextView) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared and this binding becomes the root's tag, so the binding
        // can be found from the view.
        this.root.setTag(null);
        setRootTag(root);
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
