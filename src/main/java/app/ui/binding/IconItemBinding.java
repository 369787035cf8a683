/*
 * Abstract binding base for an image-view layout. Its constructor forwards only the component,
 * root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {
  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
