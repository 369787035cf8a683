/*
 * Abstract binding base for a RelativeLayout item with a label and an icon. It exposes
 * contentLayout as its one field, set after the component, root and local field count go to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class RelativeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  protected RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView label, RelativeLayout contentLayout, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
