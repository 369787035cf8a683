/*
 * Exposes the layout's views as public final fields: a CountryCodePicker, the contact input, the
 * register button, a CheckBox and its text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;

public abstract class RegisterBinding extends ViewDataBinding {
  public final CountryCodePicker countryCodePicker;

  public final MyLightEditText contactInput;

  public final MyButton registerButton;

  public final CheckBox termsCheckBox;

  public final MyLightTextView termsText;

  /**
   * Each parameter has its own type here, so passing views in the wrong order is caught by the
   * compiler unless one view type is a subtype of another.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryCodePicker, MyLightEditText contactInput, MyButton registerButton,
      CheckBox termsCheckBox, MyLightTextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.contactInput = contactInput;
    this.registerButton = registerButton;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
  }
}
