/*
 * Binds a dispute dialog layout rooted in a LinearLayout. Its four identified views, the header,
 * the edit field and two answer texts, are gathered into a five-slot array and handed to
 * AbstractDisputeBinding. No variables or observable fields exist, so executeBindings sets no
 * values and only marks the binding clean.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyTextView;

public class DisputeDialogBinding extends AbstractDisputeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogHeaderTV, 1);
        sViewsWithIds.put(R.id.disputeET, 2);
        sViewsWithIds.put(R.id.noTV, 3);
        sViewsWithIds.put(R.id.yesTV, 4);
    }

    public DisputeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DisputeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are passed in ascending order, matching the static table: 1 header, 2 edit
        // field, 3 noTV, 4 yesTV. A cast throws ClassCastException if the layout uses another view
        // type.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[1]
                , (MyEditText) bindings[2]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Because the constructor calls this, a fresh binding reports pending work until the
        // scheduled rebind runs. The flag moves from -1 to 1, then to 0 after executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
