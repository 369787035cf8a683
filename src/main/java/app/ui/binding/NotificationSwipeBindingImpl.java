/*
 * Concrete binding whose root view is a SwipeHorizontalMenuLayout holding two included layouts,
 * adapter_notification and item_simple_right_menu, bound as notificationItem and rightMenu. It has
 * no variables or expressions of its own. Invalidating, checking pending work and executing
 * bindings therefore set or clear its own flag and forward to those two child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class NotificationSwipeBindingImpl extends AdapterNotificationMainBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds = null;
    // views
    private final SwipeHorizontalMenuLayout swipeMenu;

    public NotificationSwipeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. Slot 0 is the root, and slots 1 and 2 are the
        // included bindings declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private NotificationSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (NotificationItemBindingBase) bindings[1]
                , (DeleteItemBinding) bindings[2]
                );
        this.swipeMenu = (SwipeHorizontalMenuLayout) bindings[0];
        // Clearing the tag that mapBindings read and then storing this binding on the root lets
        // DataBindingUtil.getBinding find it later.
        this.swipeMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        notificationItem.invalidateAll();
        rightMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (notificationItem.hasPendingBindings()) {
            return true;
        }
        if (rightMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.notificationItem);
        ViewDataBinding.executeBindingsOn(this.rightMenu);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 places both includes directly under the root, and their slots 1 and 2 match the
        // casts in the private constructor.
        includes.setIncludes(0, new String[] {"adapter_notification", "item_simple_right_menu"},
            new int[] {1, 2}, new int[] {R.layout.adapter_notification,
                                    R.layout.item_simple_right_menu});
    }
}
