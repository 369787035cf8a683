/*
 * Chat screen binding: it finds the progress bar, message list, input row, text field and send
 * image in the inflated tree, passes them to the parent and keeps the outer relative layout to
 * itself. Its only state is dirtyFlags: invalidateAll marks it and schedules a rebind, and
 * executeBindings, having no expressions to evaluate, just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class ChatBinding extends BaseChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the views found by id and slot 0 is the tagged root, so mapBindings is
        // asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressPB, 1);
        sViewsWithIds.put(R.id.listRV, 2);
        sViewsWithIds.put(R.id.belowRL, 3);
        sViewsWithIds.put(R.id.messageET, 4);
        sViewsWithIds.put(R.id.sendIV, 5);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout chatLayout;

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

    public ChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: belowRL from slot 3 comes first as
        // the input row layout, then the list from slot 2, the message field from 4, the progress
        // bar from 1 and the send image from 5.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.mibetro.customViews.MyLightEditText) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        this.chatLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has matched it; setRootTag then ties the
        // root to this binding.
        this.chatLayout.setTag(null);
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
