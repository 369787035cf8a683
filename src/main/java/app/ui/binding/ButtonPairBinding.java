package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * iconImage is received but not stored. Of the image views, only addImage is reachable.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final AppCompatButton saveButton;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton saveButton, AppCompatImageView addImage,
      AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.addImage = addImage;
    this.saveButton = saveButton;
  }
}
