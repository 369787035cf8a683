/*
 * Typed holder for a login form's views: a country-code picker, a contact edit text, a login
 * button and a sign-up label. A subclass resolves the views, and the protected constructor stores
 * them in public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;

public abstract class LoginBinding extends ViewDataBinding {
  public final CountryCodePicker ccp;

  public final MyLightEditText contactET;

  public final MyButton loginBT;

  public final MyLightTextView signupTV;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, MyLightEditText contactET, MyButton loginBT, MyLightTextView signupTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.contactET = contactET;
    this.loginBT = loginBT;
    this.signupTV = signupTV;
  }
}
