/*
 * Abstract binding base holding two buttons and an image view for a layout. A generated subclass
 * supplies the views, and the constructor passes the binding component, root view and local field
 * count on to ViewDataBinding before storing the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * stopImage is received but not stored. Of the image views, only startImage is reachable.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final AppCompatButton saveButton;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton saveButton, AppCompatImageView startImage,
      AppCompatImageView stopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.startImage = startImage;
    this.saveButton = saveButton;
  }
}
