package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightTextView;

/**
 * Binding for the main drawer screen. navigationContent is a nested binding for an included layout, not a
 * plain view.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
  public final LinearLayout contentLL;

  public final FrameLayout fullScreen;

  public final LinearLayout headerLL;

  public final AppCompatImageView iconIV;

  public final DrawerLayout drawerLayout;

  public final ProfileCardBindingBase navigationContent;

  public final LinearLayout navLL;

  public final AppCompatImageView notificationIcon;

  public final AppCompatImageView profileIcon;

  public final LinearLayout profileInfo;

  public final AppCompatImageView profileIV;

  public final RecyclerView recyclerListRv;

  public final MyLightTextView titleTV;

  public final LinearLayout toolbar;

  public final AppCompatImageView toolbarImage;

  public final MyLightTextView toolbarText;

  public final Toolbar toolbar1;

  public final RecyclerView userServiceRV;

  public final MyLightTextView youHaveNoteTV;

  /**
   * More views are accepted than are stored. Callers building this binding must still pass every
   * argument in this order.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLL, FrameLayout frameLayoutFL, FrameLayout fullScreen,
      LinearLayout headerLL, AppCompatImageView iconIV, DrawerLayout drawerLayout,
      ProfileCardBindingBase navigationContent, LinearLayout navLL, AppCompatImageView notificationIcon,
      AppCompatImageView profileIcon, LinearLayout profileInfo, AppCompatImageView profileIV,
      RecyclerView recyclerListRv, MyLightTextView titleTV, LinearLayout toolbar,
      AppCompatImageView toolbarImage, MyLightTextView toolbarText, Toolbar toolbar1,
      RecyclerView userServiceRV, MyLightTextView youHaveNoteTV) {
    // The field count tells the base class how many observable fields it may register listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLL = contentLL;
    this.fullScreen = fullScreen;
    this.headerLL = headerLL;
    this.iconIV = iconIV;
    this.drawerLayout = drawerLayout;
    this.navigationContent = navigationContent;
    // Registers the included header binding as a child. This lets rebinds and lifecycle changes of
    // this binding propagate to it. It must run after navigationContent is assigned.
    setContainedBinding(this.navigationContent);
    this.navLL = navLL;
    this.notificationIcon = notificationIcon;
    this.profileIcon = profileIcon;
    this.profileInfo = profileInfo;
    this.profileIV = profileIV;
    this.recyclerListRv = recyclerListRv;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarText = toolbarText;
    this.toolbar1 = toolbar1;
    this.userServiceRV = userServiceRV;
    this.youHaveNoteTV = youHaveNoteTV;
  }
}
