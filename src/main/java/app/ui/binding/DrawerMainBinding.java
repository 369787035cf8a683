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

/**
 * Drawer screen binding; placeholderFrame is taken by the constructor but not kept.
 */
public abstract class DrawerMainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final RecyclerView sideList;
    @NonNull
    public final AppCompatImageView avatarIcon;
    @NonNull
    public final LinearLayout headerPanel;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ProfileCardBindingBase includedToolbarBinding;
    @NonNull
    public final LinearLayout navPanel;
    @NonNull
    public final AppCompatImageView navIcon1;
    @NonNull
    public final AppCompatImageView navIcon2;
    @NonNull
    public final LinearLayout navPanel2;
    @NonNull
    public final AppCompatImageView navIcon3;
    @NonNull
    public final MyLightTextView navTitle;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final AppCompatImageView footerIcon;
    @NonNull
    public final MyLightTextView footerTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MyLightTextView toolbarTitle;

    /**
     * Parameter order mirrors the binding array order used by the generated implementation; the
     * two must be changed together.
     */
    protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView menuList, RecyclerView sideList, AppCompatImageView avatarIcon,
                                LinearLayout headerPanel, FrameLayout placeholderFrame, FrameLayout contentFrame,
                                LinearLayout bottomPanel, DrawerLayout drawerLayout, ProfileCardBindingBase includedToolbarBinding,
                                LinearLayout navPanel, AppCompatImageView navIcon1, AppCompatImageView navIcon2,
                                LinearLayout navPanel2, AppCompatImageView navIcon3, MyLightTextView navTitle,
                                LinearLayout footerPanel, AppCompatImageView footerIcon, MyLightTextView footerTitle,
                                Toolbar toolbar, MyLightTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = menuList;
        this.sideList = sideList;
        this.avatarIcon = avatarIcon;
        this.headerPanel = headerPanel;
        this.contentFrame = contentFrame;
        this.bottomPanel = bottomPanel;
        this.drawerLayout = drawerLayout;
        this.includedToolbarBinding = includedToolbarBinding;
        // The toolbar include is registered so that rebinding this parent also reaches it.
        setContainedBinding(this.includedToolbarBinding);
        this.navPanel = navPanel;
        this.navIcon1 = navIcon1;
        this.navIcon2 = navIcon2;
        this.navPanel2 = navPanel2;
        this.navIcon3 = navIcon3;
        this.navTitle = navTitle;
        this.footerPanel = footerPanel;
        this.footerIcon = footerIcon;
        this.footerTitle = footerTitle;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
