/*
 * Exposes the profile form's views: eleven edit texts for personal and bank details, a spinner, a
 * plain View named bankDetailView and a submit button. Every field is final and assigned once from
 * constructor parameters that run in alphabetical order rather than screen order, so subclasses
 * must pass views in this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;

public abstract class ProfileFormBinding extends ViewDataBinding {

	public final MyLightEditText accountNumberField;

	public final MyLightEditText alternateNumberField;

	/**
	 * Typed as plain View, so callers can use only generic View methods on it, such as changing
	 * visibility, without a cast.
	 */
	public final View bankDetailView;

	public final Spinner customIconSpinner;

	public final MyLightEditText dateOfBirthField;

	public final MyLightEditText emailField;

	public final MyLightEditText fullNameField;

	public final MyLightEditText ifscCodeField;

	public final MyLightEditText phoneField;

	public final MyLightEditText pincodeField;

	public final MyLightEditText placeField;

	public final MyLightEditText professionField;

	public final MyLightEditText reAccountNumberField;

	public final MyButton submitButton;

	protected ProfileFormBinding(Object component,
			View rootView,
			int localFieldCount,
			MyLightEditText accountNumberField,
			MyLightEditText alternateNumberField,
			View bankDetailView,
			Spinner customIconSpinner,
			MyLightEditText dateOfBirthField,
			MyLightEditText emailField,
			MyLightEditText fullNameField,
			MyLightEditText ifscCodeField,
			MyLightEditText phoneField,
			MyLightEditText pincodeField,
			MyLightEditText placeField,
			MyLightEditText professionField,
			MyLightEditText reAccountNumberField,
			MyButton submitButton) {
		super(component, rootView, localFieldCount);
		this.accountNumberField = accountNumberField;
		this.alternateNumberField = alternateNumberField;
		this.bankDetailView = bankDetailView;
		this.customIconSpinner = customIconSpinner;
		this.dateOfBirthField = dateOfBirthField;
		this.emailField = emailField;
		this.fullNameField = fullNameField;
		this.ifscCodeField = ifscCodeField;
		this.phoneField = phoneField;
		this.pincodeField = pincodeField;
		this.placeField = placeField;
		this.professionField = professionField;
		this.reAccountNumberField = reAccountNumberField;
		this.submitButton = submitButton;
	}

}
