/*
 * Exposes the payment choice screen's views: the online and cash cards, their inner layouts, the
 * amount text and two cash message texts. Every field is final and set once by the constructor;
 * its parameter order, not the field order, decides which view lands in which field, so subclasses
 * must pass views in exactly that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

	public final MyLightTextView amountText;

	public final MyTextView cashMessageText;

	public final MyTextView cashPayMessageText;

	public final LinearLayout codLayout;

	public final CardView payCashCard;

	public final CardView payOnlineCard;

	public final LinearLayout paymentLayout;

	public final LinearLayout payuLayout;

	protected PaymentOptionsBinding(Object component,
			View rootView,
			int localFieldCount,
			MyLightTextView amountText,
			MyTextView cashMessageText,
			MyTextView cashPayMessageText,
			LinearLayout codLayout,
			AppCompatImageView customerIV,
			MyTextView customerText,
			CardView payCashCard,
			CardView payOnlineCard,
			LinearLayout paymentLayout,
			LinearLayout payuLayout,
			AppCompatImageView providerIV,
			MyTextView providerText) {
		super(component, rootView, localFieldCount);
		this.amountText = amountText;
		this.cashMessageText = cashMessageText;
		this.cashPayMessageText = cashPayMessageText;
		this.codLayout = codLayout;
		this.payCashCard = payCashCard;
		this.payOnlineCard = payOnlineCard;
		this.paymentLayout = paymentLayout;
		this.payuLayout = payuLayout;
	}

}
