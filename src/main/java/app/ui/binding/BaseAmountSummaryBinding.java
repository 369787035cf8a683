/*
 * Holds the commission, offered rate and total amount text views as final public fields. A
 * subclass constructor sets them once from views it has already found; the class has no state or
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class BaseAmountSummaryBinding extends ViewDataBinding {

    protected BaseAmountSummaryBinding(Object bindingComponent, View root, int localFieldCount, MyTextView commission, MyTextView offeredRate, MyTextView totalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.commission = commission;
        this.offeredRate = offeredRate;
        this.totalAmount = totalAmount;
    }

    public final MyTextView commission;

    public final MyTextView offeredRate;

    public final MyTextView totalAmount;

}
