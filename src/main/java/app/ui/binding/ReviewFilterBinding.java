/*
 * Exposes the review filter sheet's views: rating texts for one to five, new and all texts, a
 * distance text with a BubbleSeekBar and a line view, a RadioGroup and two
 * UncheckableRadioButtons, and apply and clear buttons. The constructor takes its views in
 * alphabetical parameter order. Because many parameters share the type MyTextView, a swapped
 * argument still compiles, so that order is the only guard against crossed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyTextView;
import com.mibetro.utils.UncheckableRadioButton;
import com.xw.repo.BubbleSeekBar;

public abstract class ReviewFilterBinding extends ViewDataBinding {

	public final MyTextView allText;

	public final MyButton applyButton;

	public final View bubbleLine;

	/**
	 * Comes from an external seek bar library; nothing here sets its range or value, since the
	 * subclass's executeBindings binds nothing.
	 */
	public final BubbleSeekBar bubbleSeekBar;

	public final MyButton clearButton;

	public final MyTextView distanceText;

	public final RadioGroup filterGroup;

	public final MyTextView newText;

	public final UncheckableRadioButton notVerifiedRadio;

	public final MyTextView rateFiveText;

	public final MyTextView rateFourText;

	public final MyTextView rateOneText;

	public final MyTextView rateThreeText;

	public final MyTextView rateTwoText;

	public final UncheckableRadioButton verifiedRadio;

	protected ReviewFilterBinding(Object component,
			View rootView,
			int localFieldCount,
			MyTextView allText,
			MyButton applyButton,
			View bubbleLine,
			BubbleSeekBar bubbleSeekBar,
			MyButton clearButton,
			MyTextView distanceText,
			RadioGroup filterGroup,
			MyTextView newText,
			UncheckableRadioButton notVerifiedRadio,
			MyTextView rateFiveText,
			MyTextView rateFourText,
			MyTextView rateOneText,
			MyTextView rateText,
			MyTextView rateThreeText,
			MyTextView rateTwoText,
			MyTextView reviewText,
			MyTextView verificationText,
			UncheckableRadioButton verifiedRadio) {
		super(component, rootView, localFieldCount);
		this.allText = allText;
		this.applyButton = applyButton;
		this.bubbleLine = bubbleLine;
		this.bubbleSeekBar = bubbleSeekBar;
		this.clearButton = clearButton;
		this.distanceText = distanceText;
		this.filterGroup = filterGroup;
		this.newText = newText;
		this.notVerifiedRadio = notVerifiedRadio;
		this.rateFiveText = rateFiveText;
		this.rateFourText = rateFourText;
		this.rateOneText = rateOneText;
		this.rateThreeText = rateThreeText;
		this.rateTwoText = rateTwoText;
		this.verifiedRadio = verifiedRadio;
	}

}
