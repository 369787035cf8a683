/*
 * Abstract binding holding final references to the views of a navigation drawer screen. These
 * include the DrawerLayout itself, a Toolbar with title text, a notification count text, two
 * RecyclerViews and a content FrameLayout. It also holds the home, job, doc and notification
 * panels with their icons, a version text and an included ProfileCardBindingBase header. The class
 * declares no binding variables or bind methods, so callers work with these views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightTextView;

public abstract class DrawerMainBinding extends ViewDataBinding {
    /**
     * menuList and sideList are RecyclerViews, so each needs an adapter and a layout manager from
     * its caller before any rows appear.
     */
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final RecyclerView sideList;
    @NonNull
    public final AppCompatImageView bellIcon;
    @NonNull
    public final LinearLayout bottomIconPanel;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout docPanel;
    /**
     * This is the DrawerLayout object itself, whose openDrawer and closeDrawer calls move its
     * drawer panels.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ProfileCardBindingBase drawerHeader;
    /**
     * homePanel, jobPanel, docPanel and notificationPanel are LinearLayouts, so each can take its
     * own click listener independently of the AppCompatImageView icon fields.
     */
    @NonNull
    public final LinearLayout homePanel;
    @NonNull
    public final AppCompatImageView homeIcon;
    @NonNull
    public final AppCompatImageView homeLogoIcon;
    @NonNull
    public final LinearLayout jobPanel;
    @NonNull
    public final AppCompatImageView jobIcon;
    @NonNull
    public final MyLightTextView notiCountText;
    @NonNull
    public final LinearLayout notificationPanel;
    @NonNull
    public final AppCompatImageView offerIcon;
    @NonNull
    public final MyLightTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MyLightTextView versionText;

    /**
     * Arguments are copied into the same-named fields. ViewDataBinding receives the component,
     * root and _localFieldCount, which sizes its table of observed fields.
     */
    protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView menuList, RecyclerView sideList, AppCompatImageView bellIcon,
                                LinearLayout bottomIconPanel, FrameLayout placeholderFrame, FrameLayout contentFrame,
                                LinearLayout docPanel, DrawerLayout drawerLayout, ProfileCardBindingBase drawerHeader,
                                LinearLayout homePanel, AppCompatImageView homeIcon, AppCompatImageView homeLogoIcon,
                                LinearLayout jobPanel, AppCompatImageView jobIcon, MyLightTextView notiCountText,
                                LinearLayout notificationPanel, AppCompatImageView offerIcon, MyLightTextView titleText,
                                Toolbar toolbar, MyLightTextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = menuList;
        this.sideList = sideList;
        this.bellIcon = bellIcon;
        this.bottomIconPanel = bottomIconPanel;
        this.contentFrame = contentFrame;
        this.docPanel = docPanel;
        this.drawerLayout = drawerLayout;
        this.drawerHeader = drawerHeader;
        // The drawer header include is registered so that rebinding this parent also reaches it.
        setContainedBinding(this.drawerHeader);
        this.homePanel = homePanel;
        this.homeIcon = homeIcon;
        this.homeLogoIcon = homeLogoIcon;
        this.jobPanel = jobPanel;
        this.jobIcon = jobIcon;
        this.notiCountText = notiCountText;
        this.notificationPanel = notificationPanel;
        this.offerIcon = offerIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }
}
