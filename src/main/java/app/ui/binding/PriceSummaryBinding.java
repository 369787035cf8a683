/*
 * Holds three text views of a price summary, a cost, a service charge and a total amount, handed
 * in once by a subclass and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class PriceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView kaboServiceChargeText;

  @NonNull
  public final MyTextView spCostText;

  @NonNull
  public final MyTextView totalAmountText;

  /**
   * Fields take the TV-suffixed arguments, e.g. totalAmountText from totalAmountTV, so the
   * subclass must pass them in this order.
   */
  protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView kaboServiceChargeTV, MyTextView spCostTV, MyTextView totalAmountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kaboServiceChargeText = kaboServiceChargeTV;
    this.spCostText = spCostTV;
    this.totalAmountText = totalAmountTV;
  }
}
