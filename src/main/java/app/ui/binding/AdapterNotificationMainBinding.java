/*
 * Abstract binding for the adapter_notification_main layout. It exposes two included bindings,
 * notificationItem and rightMenu, plus static inflate methods. NotificationSwipeBindingImpl
 * subclasses it and supplies those bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public abstract class AdapterNotificationMainBinding extends ViewDataBinding {
    @NonNull
    public final NotificationItemBindingBase notificationItem;
    @NonNull
    public final DeleteItemBinding rightMenu;

    protected AdapterNotificationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             NotificationItemBindingBase notificationItem, DeleteItemBinding rightMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationItem = notificationItem;
        // Registering each include ties it to this binding, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.notificationItem);
        this.rightMenu = rightMenu;
        setContainedBinding(this.rightMenu);
    }

    @NonNull
    public static AdapterNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         Object component) {
        // With no parent and attach false, the root comes back detached, and its layout_
        // attributes are not turned into layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_notification_main, null, false,
                component);
    }
}
