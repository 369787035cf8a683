/*
 * Typed holder for a home list item made of a root linear layout, an icon and a name label. The
 * static inflate methods inflate the item layout and return its binding; the overload without a
 * component uses the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public abstract class HomeLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final AppCompatImageView icon;

  public final MyTextView name;

  protected HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatImageView icon, MyTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.name = name;
  }

  /**
   * Lets callers pass their own binding component; root and attachToRoot are forwarded to the
   * inflation as given.
   */
  @Deprecated
  public static HomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home_layout, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with DataBindingUtil's default component filled in.
   */
  public static HomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
