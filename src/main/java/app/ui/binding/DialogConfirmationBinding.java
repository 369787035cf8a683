/*
 * Typed holder for a confirmation dialog's views; the protected constructor takes the confirmation
 * text and header views but keeps only the confirmation text in a public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class DialogConfirmationBinding extends ViewDataBinding {
  public final MyTextView confirmationText;

  protected DialogConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView confirmationText, MyTextView dialogHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationText = confirmationText;
  }
}
