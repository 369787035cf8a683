/*
 * Typed holder for the main drawer screen's views. These are the drawer layout, toolbar and title,
 * four icon groups (doc, home, job, notification) with a notification count, a home logo, two
 * recycler views, a version label, a full-screen frame and the included header binding. The
 * protected constructor stores each kept view in a public final field and registers the included
 * binding as a child of this one.
 */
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
  public final LinearLayout bottomIconLL;

  public final FrameLayout fullScreen;

  public final LinearLayout docFL;

  public final AppCompatImageView docIV;

  public final DrawerLayout drawerLayout;

  public final ProfileCardBindingBase navigationContent;

  public final LinearLayout homeFL;

  public final AppCompatImageView homeIV;

  public final AppCompatImageView homeLogoIV;

  public final LinearLayout jobFL;

  public final AppCompatImageView jobIV;

  public final RecyclerView recyclerListRv;

  public final MyLightTextView notiCountTV;

  public final LinearLayout notificationFL;

  public final AppCompatImageView notificationIV;

  public final MyLightTextView titleTV;

  public final Toolbar toolbarTB;

  public final RecyclerView userServiceRV;

  public final MyLightTextView versionTV;

  /**
   * Arguments are stored exactly as passed, so a subclass must supply views in this parameter
   * order; two views of the same type that are swapped would land in the wrong fields.
   * frameLayoutFL is accepted but has no field.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomIconLL, FrameLayout frameLayoutFL, FrameLayout fullScreen,
      LinearLayout docFL, AppCompatImageView docIV, DrawerLayout drawerLayout,
      ProfileCardBindingBase navigationContent, LinearLayout homeFL, AppCompatImageView homeIV,
      AppCompatImageView homeLogoIV, LinearLayout jobFL, AppCompatImageView jobIV,
      RecyclerView recyclerListRv, MyLightTextView notiCountTV, LinearLayout notificationFL,
      AppCompatImageView notificationIV, MyLightTextView titleTV, Toolbar toolbarTB,
      RecyclerView userServiceRV, MyLightTextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIconLL = bottomIconLL;
    this.fullScreen = fullScreen;
    this.docFL = docFL;
    this.docIV = docIV;
    this.drawerLayout = drawerLayout;
    this.navigationContent = navigationContent;
    // Registers the included header binding as a child. This lets rebinds and lifecycle changes of
    // this binding propagate to it. It must run after navigationContent is assigned.
    setContainedBinding(this.navigationContent);
    // The remaining assignments can follow the registration because setContainedBinding receives
    // only the included binding.
    this.homeFL = homeFL;
    this.homeIV = homeIV;
    this.homeLogoIV = homeLogoIV;
    this.jobFL = jobFL;
    this.jobIV = jobIV;
    this.recyclerListRv = recyclerListRv;
    this.notiCountTV = notiCountTV;
    this.notificationFL = notificationFL;
    this.notificationIV = notificationIV;
    this.titleTV = titleTV;
    this.toolbarTB = toolbarTB;
    this.userServiceRV = userServiceRV;
    this.versionTV = versionTV;
  }
}
