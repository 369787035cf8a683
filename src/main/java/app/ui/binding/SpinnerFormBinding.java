package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

/**
 * Holds a spinner together with the account id views of a form.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MyLightEditText accountIdButton;

  @NonNull
  public final MyEditText accountIdView;

  @NonNull
  public final MyTextView accountIdViewLabel;

  protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner, MyLightEditText accountIdButton, MyEditText accountIdView,
      MyTextView accountIdViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.accountIdButton = accountIdButton;
    this.accountIdView = accountIdView;
    this.accountIdViewLabel = accountIdViewLabel;
  }
}
