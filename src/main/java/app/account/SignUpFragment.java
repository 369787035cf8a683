/*
 * Phone sign-up screen: the user enters a number, picks a country code, ticks the terms box and
 * taps register. Register posts the device details and full number to the signup endpoint. A 200
 * reply shows the server message, opens OTP verification and saves the currency symbol of the
 * chosen country. A 400 reply with key 1 asks whether to go on as an existing user, which leads to
 * the credentials screen; other 400 replies show the error. The terms sentence gets two clickable
 * spans that open the terms page.
 */
package app.account;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.DialogConfirmationBinding;
import app.ui.binding.RegisterBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends BaseFragment {

    private RegisterBinding binding;
    private String deviceToken;
    /**
     * Never set to true in this class, so registerUser always sends false.
     */
    private boolean isNewUser = false;
    private void setupTermsText() {
        // The link positions are found with indexOf, so they follow the text if the wording
        // changes.
        String termsText = "By Signing Up, you agree to accept Sampleco " + "Terms of use" + " and " + "Privacy Policy" + ".";
        int posFirst = termsText.indexOf("Terms of use");
        int posSecond = termsText.indexOf("Privacy Policy");

        // Without LinkMovementMethod, taps on the ClickableSpans are not delivered.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE makes getText return a Spannable, which the cast on the next line relies on.
        binding.termsText.setText(termsText, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) binding.termsText.getText();
        // Both spans open the same page: AboutFaqFragment with type 4 and the terms title.
        ClickableSpan myClickableSpanFirst = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.terms_and_service));
                bundle.putInt("type", 4);
                activity.replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.login_frame);
            }
        };
        ClickableSpan myClickableSpanSecond = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.terms_and_service));
                bundle.putInt("type", 4);
                activity.replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.login_frame);
            }
        };
        // The end index is exclusive, so the +1 also covers the character after each phrase: the
        // space after "Terms of use" and the period after "Privacy Policy".
        mySpannable.setSpan(myClickableSpanFirst, posFirst, posFirst + "Terms of use".length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mySpannable.setSpan(myClickableSpanSecond, posSecond, posSecond + "Privacy Policy".length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showConfirmDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogConfirmationBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_generic_confirmation, null, false);
        dialogBinding.confirmationText.setText(message);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        // Yes opens the credentials screen as an existing user; No only closes the dialog.
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    dialog.cancel();
                    openCredentialsScreen(true);
                }
        ).setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openNewUserScreen() {
        Bundle arguments = new Bundle();
        // The number is the country code with plus followed by the trimmed input, for example
        // "+44" and "7000000000" give "+447000000000".
        arguments.putString("contact_no", binding.countryCodePicker.getSelectedCountryCodeWithPlus() + getTrimmedText(binding.contactInput));
        arguments.putBoolean("isExistingUser", false);
        activity.replaceFragmentInContainer(new OtpVerificationFragment(), arguments, R.id.login_frame);
    }

    private void openCredentialsScreen(boolean isExistingUser) {
        Bundle arguments = new Bundle();
        arguments.putString("contact_no", binding.countryCodePicker.getSelectedCountryCodeWithPlus() + getTrimmedText(binding.contactInput));
        arguments.putBoolean("isFrom", true);
        arguments.putBoolean("isExistingUser", isExistingUser);
        activity.replaceFragmentInContainer(new UpdateCredentialsFragment(), arguments, R.id.login_frame);
    }

    /**
     * Unlike the other requests, the body holds two top-level objects, DeviceDetail and User. The
     * currenttime query is why onResponse matches the url by prefix.
     */
    private void registerUser(boolean isNewUser) {
        JsonBuilder deviceDetail = new JsonBuilder();
        deviceDetail.putField("device_token", deviceToken);
        deviceDetail.putField("device_type", "1");
        deviceDetail.putField("device_name", Build.MODEL);
        JsonBuilder user = new JsonBuilder();
        user.putField("contact_no", binding.countryCodePicker.getSelectedCountryCodeWithPlus() + getTrimmedText(binding.contactInput));
        user.putField("device_id", activity.getAndroidId());
        user.putField("is_newUser", isNewUser);
        user.putField("language", activity.prefs.getString("language"));
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("DeviceDetail", deviceDetail.fieldsToJson());
        jsonBuilder.putField("User", user.fieldsToJson());
        activity.apiService.request("api/user/signup?currenttime=" + System.currentTimeMillis(), jsonBuilder.fieldsToJson().toString(), this);
    }

    private void setupViews() {
        // The token can still be null here; the register click then fetches it again instead of
        // registering.
        deviceToken = activity.fetchDeviceToken();
        binding.registerButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(String serviceName, String result, boolean isSuccess, JSONObject response) {
        super.onResponse(serviceName, result, isSuccess, response);
        try {
            // True when the echoed url starts with "api/user/signup", timestamp query or not.
            if (response.getString("url").startsWith("api/user/signup")) {
                // The currency symbol is looked up from the selected country's name code and
                // stored under "currency".
                if (response.getInt("status") == 200) {
                    activity.showMessage(response.getString("success"));
                    openNewUserScreen();
                    String currencySymbol = activity.getCurrencySymbol(binding.countryCodePicker.getSelectedCountryNameCode());
                    activity.prefs.putString("currency", currencySymbol);
                } else if (response.getInt("status") == 400) {
                    // Statuses other than 200 and 400 show nothing here.
                    if (response.getInt("key") == 1) {
                        showConfirmDialog(response.optString("error"));
                    } else showError(response.optString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.registerBT:
                activity.hideKeyboard();
                if (validatePhoneNumber(binding.contactInput)) {
                    if (binding.termsCheckBox.isChecked()) {
                        // With no token yet, the first tap only fetches it; the user must tap
                        // again to register.
                        if (deviceToken != null)
                            registerUser(isNewUser);
                        else
                            deviceToken = activity.fetchDeviceToken();
                    } else {
                        activity.showMessage(activity.getString(R.string.please_agree_to_our_terms_and_conditions));
                    }
                }
                break;

            case R.id.termsTV:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.terms_and_service));
                bundle.putInt("type", 4);
                activity.replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.login_frame);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((LoginSignUpActivity)activity).setHeaderState(false, "", false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus on the number field every time the screen resumes.
        binding.contactInput.requestFocus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupTermsText();
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
