/*
 * Exposes two MyTextView views as primaryText and secondaryText. Both share a type, so the
 * subclass must pass them in this order or they swap without error.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class SummaryBinding extends ViewDataBinding {
  public final MyTextView primaryText;

  public final MyTextView secondaryText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView primaryText, MyTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
