/*
 * Abstract binding base for a form layout. The generated subclass maps its views and passes them
 * in parameter order to the constructor. The constructor initialises ViewDataBinding with the
 * component, root and local field count, then stores the four views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

/**
 * Holds a spinner together with the company name and team size inputs and the save text.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MyLightEditText companyNameInput;

  @NonNull
  public final MyEditText personsInput;

  @NonNull
  public final MyTextView saveText;

  protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner, MyLightEditText companyNameInput, MyEditText personsInput,
      MyTextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.companyNameInput = companyNameInput;
    this.personsInput = personsInput;
    this.saveText = saveText;
  }
}
