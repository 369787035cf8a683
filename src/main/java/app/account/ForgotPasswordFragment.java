/*
 * Lets a user who has a contact number set a new password by entering it with a one-time code, and
 * can ask the server to resend that code. onCreate reads the number from the fragment arguments,
 * and both requests send it, so the arguments should carry "contact_no". onClick sends submit to
 * the local checks and then the change-password request, and sends the resend link to the resend
 * request. Both replies arrive in onApiResponse, which tells them apart by the echoed url. A
 * successful change opens the credentials screen marked as an existing user.
 */
package app.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.FragmentForgotPasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordFragment extends BaseFragment {

    FragmentForgotPasswordBinding binding;
    /**
     * Set once in onCreate from the arguments, and stays null when the fragment was created
     * without arguments.
     */
    String contactNo;

    /**
     * Passes the same contact number to the credentials screen, with a flag saying whether the
     * account already exists. That screen replaces this one in the login frame.
     */
    private void openNextScreen(boolean isExistingUser) {
        Bundle bundle = new Bundle();
        bundle.putString("contact_no",contactNo);
        bundle.putBoolean("isFrom",true);
        bundle.putBoolean("isExistingUser",isExistingUser);
        activity.replaceFragmentInContainer(new UpdateCredentialsFragment(),bundle, R.id.login_frame);
    }

    /**
     * Posts the number, the trimmed new password and the trimmed code as one flat object. The
     * current time in milliseconds is added as a query parameter, so each request has a different
     * URL, and the reply handler therefore matches this endpoint by prefix.
     */
    private void changePassword() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("contact_no", contactNo);
        jsonBuilder.putField("password", getTrimmedText(binding.currentPasswordEdit));
        jsonBuilder.putField("otp", getTrimmedText(binding.otpEdit));

        activity.apiService.request("api/user/change-password-app?currenttime=" + System.currentTimeMillis(), jsonBuilder.fieldsToJson().toString(), this);
    }

    /**
     * Nests the number under "Otp" and the stored language under "User", each as its own object.
     * This URL carries no timestamp, so its reply is matched by the exact url.
     */
    private void resendOtp() {
        JsonBuilder otpBuilder = new JsonBuilder();
        otpBuilder.putField("contact_no", contactNo);
        JsonBuilder languageBuilder = new JsonBuilder();
        languageBuilder.putField("language", activity.prefs.getString("language"));
        JsonBuilder mainBuilder = new JsonBuilder();
        mainBuilder.putField("Otp", otpBuilder.fieldsToJson());
        mainBuilder.putField("User", languageBuilder.fieldsToJson());
        activity.apiService.request("api/user/resend-otp", mainBuilder.fieldsToJson().toString(), this);
    }

    /**
     * Both views report to this fragment's onClick, so their ids must match the cases there.
     */
    private void bindClickListeners() {
        binding.resendText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure, which marks that field with an error and
     * focuses it: the password is present, the trimmed password has at least 8 characters, the
     * code is present. For example, a password "abc12" with a filled code fails on length, and the
     * code is never checked. Returns true only when all three pass.
     */
    private boolean validatePasswords() {
        if (isFieldEmpty(binding.currentPasswordEdit)) {
            binding.currentPasswordEdit.setError(getString(R.string.plz_enter_password));
            binding.currentPasswordEdit.requestFocus();
        } else if (getTrimmedText(binding.currentPasswordEdit).length() < 8) {
            binding.currentPasswordEdit.setError(getString(R.string.password_should_be_8_char));
            binding.currentPasswordEdit.requestFocus();
        }else if (isFieldEmpty(binding.otpEdit)) {
            binding.otpEdit.setError(getString(R.string.plz_enter_code));
            binding.otpEdit.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject response) {
        // The base handler runs first, and this method then reads url, status and error from the
        // reply object.
        super.onApiResponse(endpoint, replyText, isSuccess, response);
        try {
            // The echoed "url" may carry the timestamp query parameter, so it is matched on the path
            // prefix.
            if (response.getString("url").startsWith("api/user/change-password-app")) {
                // A status of 200 shows a confirmation and moves on; any other status shows the
                // server's error text.
                if (response.getInt("status") == 200) {
                    showError(getString(R.string.password_changed));
                    openNextScreen(true);

                } else {
                    // A wrong code is detected by comparing the error text, ignoring case, and the
                    // code field gets focus before the message shows.
                    if ("Wrong otp entered".equalsIgnoreCase(response.getString("error"))) {
                        binding.otpEdit.requestFocus();
                    }
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/user/resend-otp")) {
                // On success the code field gets focus so the new code can be typed.
                if (response.getInt("status") == 200) {

                    showError(getString(R.string.otp_sent));
                    binding.otpEdit.requestFocus();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.resendTV:
                resendOtp();
                break;

            case R.id.submitBT:

                // The keyboard is hidden before validation, and a failed check then focuses the
                // field that failed.
                activity.hideKeyboard();

                if (validatePasswords())
                    changePassword();

                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            contactNo = getArguments().getString("contact_no");


        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((LoginSignUpActivity) activity).setHeaderState(true, "", false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after the view exists, because they use the binding created
        // in onCreateView.
        bindClickListeners();
    }
}
