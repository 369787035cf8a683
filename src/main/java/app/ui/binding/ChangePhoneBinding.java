/*
 * Typed holder for the views of a phone-change form: two country-code pickers, two phone edit
 * texts and a save button. A subclass finds the views and passes them to the protected
 * constructor, which keeps them in public final fields for callers to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;

public abstract class ChangePhoneBinding extends ViewDataBinding {
  public final CountryCodePicker currentCcp;

  public final MyEditText currentPhoneET;

  public final CountryCodePicker newCpp;

  public final MyEditText newPhoneET;

  public final MyButton saveBT;

  protected ChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker currentCcp, MyEditText currentPhoneET, CountryCodePicker newCpp,
      MyEditText newPhoneET, MyButton saveBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentCcp = currentCcp;
    this.currentPhoneET = currentPhoneET;
    this.newCpp = newCpp;
    this.newPhoneET = newPhoneET;
    this.saveBT = saveBT;
  }
}
