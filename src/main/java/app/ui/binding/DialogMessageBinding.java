/*
 * Exposes the body text of a message dialog as bodyText, taken from the dialogBodyTV argument a
 * subclass supplies along with the header view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView bodyText;

  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView dialogBodyTV, MyTextView dialogHeaderTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = dialogBodyTV;
  }
}
