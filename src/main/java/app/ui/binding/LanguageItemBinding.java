/*
 * Binds a language list item. The text, the selection icon and the slot-0 RelativeLayout are all
 * passed to RelativeItemBinding. This class declares no root field of its own; it clears the tag
 * through the inherited contentLayout field instead.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public class LanguageItemBinding extends RelativeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.langTV, 1);
        sViewsWithIds.put(R.id.selectIV, 2);
    }

    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-0 layout goes as the second argument, between the text (slot 1) and the icon
        // (slot 2), following the parent's parameter order.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
        );
        // Relies on the parent constructor having set contentLayout. If that field were null, this
        // call would throw NullPointerException.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 sets the only dirty bit, and requestRebind below then asks for
            // executeBindings to be scheduled.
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
