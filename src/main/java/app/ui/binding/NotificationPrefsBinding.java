/*
 * Notification preferences binding: it finds the title, two message text views and the general and
 * charity checkboxes under a root relative layout, passes them to the parent and keeps the root to
 * itself. With no layout variables, its rebind cycle only sets a dirty flag in invalidateAll and
 * clears it in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class NotificationPrefsBinding extends BaseNotificationPrefsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order the ids are listed, from titleTV at 1 to charityCB at 5.
        // Slot 0 is the root, giving mapBindings a count of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.messageTV, 2);
        sViewsWithIds.put(R.id.otherMessageTV, 3);
        sViewsWithIds.put(R.id.generalCB, 4);
        sViewsWithIds.put(R.id.charityCB, 5);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout prefsLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public NotificationPrefsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The charity box from slot 5 goes before the general box from slot 4 because the parent
        // lists charityCheckBox first; slot 3 is passed as otherMessageText.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.CheckBox) bindings[4]
                , (com.mibetro.customViews.MyTextView) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[3]
                , (com.mibetro.customViews.MyTextView) bindings[1]
        );
        this.prefsLayout = (android.widget.RelativeLayout) bindings[0];
        this.prefsLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so requestRebind schedules a pass against a fully
        // built binding.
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
