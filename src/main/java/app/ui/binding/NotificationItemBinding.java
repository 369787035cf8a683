/*
 * Binds a notification row made of a RelativeLayout root, a circular bell image, and title,
 * description, date and time text views in slots 1 to 5, all handed to
 * NotificationItemBindingBase. Unlike the other bindings here, it keeps no root field of its own;
 * the root goes to the base with the other views. No variables are declared, so rebinding only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;

public class NotificationItemBinding extends NotificationItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 means pending before the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bellIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descriptionTV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        // With the root in slot 0, mapBindings gets a size of 6.
        sViewsWithIds.put(R.id.timeTV, 5);
    }

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order in this call is bell (1), date (4), description (3), root (0), time (5),
        // title (2).
        super(bindingComponent, root, 0, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (com.mibetro.customViews.MyLightTextView) bindings[4], (com.mibetro.customViews.MyLightTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0], (com.mibetro.customViews.MyLightTextView) bindings[5]
                , (com.mibetro.customViews.MyTextView) bindings[2]);
        // container is a field of the base class; its tag is cleared before this binding is
        // attached to root.
        this.container.setTag(null);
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
