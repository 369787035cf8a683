/*
 * Abstract binding for the drawer row layout, exposing its image, container and title. The static
 * inflate() methods inflate R.layout.adapter_drawer, detached from any parent, through
 * ViewDataBinding.inflateInternal, using the default binding component unless one is given. The
 * generated subclass supplies the views through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;

public abstract class DrawerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final MyLightTextView drawerTitle;

  protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, LinearLayout drawerLayout, MyLightTextView drawerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.drawerLayout = drawerLayout;
    this.drawerTitle = drawerTitle;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent
  ) {
    // The inferred return type requires the binding created for this layout to be a
    // DrawerItemBinding; otherwise the cast fails at runtime.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_drawer, null, false, bindingComponent);
  }
}
