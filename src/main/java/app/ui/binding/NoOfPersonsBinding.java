/*
 * Exposes a MyEditText input and a MyTextView save control as public fields, assigned by position
 * from the subclass's constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyTextView;

public abstract class NoOfPersonsBinding extends ViewDataBinding {
  public final MyEditText noOfPersons;

  public final MyTextView save;

  protected NoOfPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText noOfPersons, MyTextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noOfPersons = noOfPersons;
    this.save = save;
  }
}
