/*
 * Collects and validates a username and password, then sends them with device details. In signup
 * mode they go to update-credentials; in sign-in mode they go to security-verification. The device
 * token is fetched when the view is created. If it is still null at submit time, that tap only
 * fetches it again and the user must tap once more. A successful signup reply goes to
 * LoginTypeFragment under the login host, or goes back otherwise. A successful sign-in reply saves
 * the access token and profile, then routes by role. Forgot password requests a new OTP and opens
 * ForgotPasswordFragment.
 */
package app.account;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.data.model.parcel.UserProfile;
import app.ui.binding.FragmentUserDetailBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a username and password. In signup mode it posts new credentials; when isSignIn is set it
 * signs in through security verification.
 */
public class UpdateCredentialsFragment extends BaseFragment {

    private FragmentUserDetailBinding binding;
    /**
     * Set in onViewCreated and refetched on submit while null; sent as device_token in both
     * request shapes.
     */
    private String deviceToken;
    private String contactNo;
    /**
     * Read from the "isFrom" argument; a missing key gives false, which selects signup mode.
     */
    private boolean isSignIn;
    /**
     * When false, the forgot-password link is hidden.
     */
    private boolean isExistingUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contactNo = getArguments().getString("contact_no");
            isSignIn = getArguments().getBoolean("isFrom");
            isExistingUser = getArguments().getBoolean("isExistingUser");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Under the login host neither branch matches, so the header is left as it is.
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.update_credentials), false);
        else if (activity instanceof ServiceProviderMainActivity)
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.update_credentials), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
        deviceToken = activity.fetchDeviceToken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgotPasswordTV:
                openForgotPasswordFragment();
                break;

            case R.id.skipTV:
                openLoginTypeFragment(false);
                break;

            case R.id.submitBT:
                if (validateInputs()) {
                    // A null token skips the request for this tap and only fetches the token
                    // again; nothing is sent until a later tap finds it set.
                    if (deviceToken != null)
                        submitCredentials();
                    else
                        deviceToken = activity.fetchDeviceToken();
                }
                break;
        }
    }

    private void submitCredentials() {
        // In signup, the credentials sit inside "User" beside a separate "DeviceDetail". In
        // sign-in, "User" holds only the contact, device id and language, and the credentials
        // travel in "LoginForm" with the device fields.
        if (!isSignIn) {
            JsonBuilder userObj = new JsonBuilder();
            userObj.putField("contact_no", contactNo);
            userObj.putField("device_id", activity.getAndroidId());
            userObj.putField("username", getTrimmedText(binding.userName));
            userObj.putField("password", getTrimmedText(binding.password));

            JsonBuilder userDeviceObj = new JsonBuilder();
            userDeviceObj.putField("device_token", deviceToken);
            // The device type is sent as the string "1", not as a number.
            userDeviceObj.putField("device_type", "1");
            userDeviceObj.putField("device_name", Build.MODEL);

            JsonBuilder jb = new JsonBuilder();
            jb.putField("User", userObj.fieldsToJson());
            jb.putField("DeviceDetail", userDeviceObj.fieldsToJson());

            activity.apiService.request("api/user/update-credentials", jb.fieldsToJson().toString(), this);
        } else {
            JsonBuilder jb = new JsonBuilder();
            JsonBuilder userObj = new JsonBuilder();
            userObj.putField("contact_no", contactNo);
            userObj.putField("device_id", activity.getAndroidId());
            userObj.putField("language", activity.prefs.getString("language"));

            JsonBuilder loginObj = new JsonBuilder();
            loginObj.putField("device_token", deviceToken);
            loginObj.putField("device_type", "1");
            loginObj.putField("device_name", Build.MODEL);
            loginObj.putField("username", getTrimmedText(binding.userName));
            loginObj.putField("password", getTrimmedText(binding.password));

            jb.putField("User", userObj.fieldsToJson());
            jb.putField("LoginForm", loginObj.fieldsToJson());

            // The current time in milliseconds is appended as a query parameter, so the reply's
            // url differs on every call and is matched with startsWith.
            activity.apiService.request("api/user/security-verification?currenttime=" + System.currentTimeMillis(), jb.fieldsToJson().toString(), this);
        }
    }

    private void setupViews() {
        // The underline flag is ORed onto the existing paint flags so other flags are kept.
        binding.forgotPassword.setPaintFlags(binding.forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.submit.setOnClickListener(this);
        binding.skip.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
        if (!isExistingUser) {
            binding.forgotPassword.setVisibility(View.GONE);
        }
        // Skip and forgot password open login screens in login_frame, which only the login host has.
        if (!(activity instanceof LoginSignUpActivity)) {
            binding.skip.setVisibility(View.GONE);
            binding.forgotPassword.setVisibility(View.GONE);
        }
        prefillUsername();
    }

    /**
     * The login host starts with an empty, focused username. Other hosts prefill it from the saved
     * profile when one exists.
     */
    private void prefillUsername() {
        if (activity instanceof LoginSignUpActivity) {
            binding.userName.requestFocus();
        } else if (activity.getUserProfile() != null) {
            binding.userName.setText(activity.getUserProfile().username);
        }
    }

    /**
     * Checks run in order: username empty, username pattern, password empty, then a password of at
     * least 8 characters after trimming. The first failure marks that field with an error, focuses
     * it and stops.
     */
    private boolean validateInputs() {
        if (isFieldEmpty(binding.userName)) {
            binding.userName.setError(getString(R.string.plz_enter_username));
            binding.userName.requestFocus();
            return false;
        }

        if (!isValidUsername(binding.userName)) {
            binding.userName.setError(getString(R.string.plz_enter_valid_username));
            binding.userName.requestFocus();
            return false;
        }
        if (isFieldEmpty(binding.password)) {
            binding.password.setError(getString(R.string.plz_enter_password));
            binding.password.requestFocus();
            return false;
        }
        if (!(getTrimmedText(binding.password).length() >= 8)) {
            binding.password.setError(getString(R.string.password_should_be_8_char));
            binding.password.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isValidUsername(TextView usernameTV) {
        // The pattern allows 5 to 20 letters, digits, dots or underscores, with no dot or
        // underscore at the start or end and none doubled. For example, "john.doe" passes, while
        // "john..doe", "_john" and "abcd" fail. It tests the untrimmed text.
        final String pattern = "^(?=.{5,20}$)(?![_.])(?!.*[_.]{2})[a-zA-Z0-9._]+(?<![_.])$";
        return usernameTV.getText().toString().matches(pattern);
    }


    private void openCustomerMain(boolean hasService) {
        Intent intent = new Intent(activity, CustomerMainActivity.class);
        startActivity(intent);
    }

    private void openForgotPasswordFragment() {
        // A new OTP is requested for contactNo before the reset screen opens.
        resendOtp();
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle b = new Bundle();
        b.putString("contact_no", contactNo);
        forgotPasswordFragment.setArguments(b);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        // The transaction is not added to the back stack, so back does not return to this screen.
        fragmentTransaction.replace(R.id.login_frame, forgotPasswordFragment);
        fragmentTransaction.commit();
    }

    private void openServiceProviderMain(boolean hasService) {
        Intent intent = new Intent(activity, ServiceProviderMainActivity.class);
        intent.putExtra("hasService", hasService);
        startActivity(intent);
    }


    /**
     * The argument is stored under "caseType". When true, LoginTypeFragment sends a role-3 user
     * straight to the provider main screen.
     */
    private void openLoginTypeFragment(boolean isLogin) {
        Fragment fragment = new LoginTypeFragment();
        Bundle b = new Bundle();
        b.putBoolean("caseType", isLogin);
        fragment.setArguments(b);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        // This transaction is also not added to the back stack.
        fragmentTransaction.replace(R.id.login_frame, fragment);
        fragmentTransaction.commit();
    }

    private void resendOtp() {
        JsonBuilder otpObj = new JsonBuilder();
        otpObj.putField("contact_no", contactNo);
        JsonBuilder userObj = new JsonBuilder();
        userObj.putField("language", activity.prefs.getString("language"));

        JsonBuilder jb = new JsonBuilder();
        jb.putField("Otp", otpObj.fieldsToJson());
        jb.putField("User", userObj.fieldsToJson());

        activity.apiService.request("api/user/resend-otp", jb.fieldsToJson().toString(), this);
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject body) {
        // The super call runs first, then replies are told apart by the body's "url" field.
        super.onApiResponse(endpoint, replyText, isSuccess, body);
        try {
            if (body.getString("url").equalsIgnoreCase("api/user/update-credentials")) {
                if (body.getInt("status") == 200) {
                    // The success message is shown through showError before navigating.
                    showError(body.getString("message"));
                    if (activity instanceof LoginSignUpActivity)
                        openLoginTypeFragment(false);
                    else
                        activity.onBackPressed();
                } else {
                    showError(body.getString("error"));
                }
            } else if (body.getString("url").startsWith("api/user/security-verification")) {
                if (body.getInt("status") == 200) {
                    // The access token is saved before the profile, so later requests can use it.
                    activity.apiService.saveAccessToken(body.getString("access-token"));
                    showError(body.getString("success"));
                    JSONObject detail = body.getJSONObject("user_detail");
                    Gson gson = new Gson();
                    UserProfile profile = gson.fromJson(detail.toString(), UserProfile.class);
                    activity.saveUserProfile(profile);
                    // Under the login host, role 2 opens the customer main screen and role 3 opens
                    // the provider main screen with hasService true. Any other role opens
                    // LoginTypeFragment with caseType true so the user can choose one.
                    if (activity instanceof LoginSignUpActivity) {
                        if (profile.roleId == 2) {
                            openCustomerMain(false);
                        } else if (profile.roleId == 3) {
                            openServiceProviderMain(true);
                        } else {
                            openLoginTypeFragment(true);
                        }
                    } else {
                        // Outside the login host, a successful sign-in just returns to the
                        // previous screen.
                        activity.onBackPressed();
                    }
                } else {
                    showError(body.getString("error"));
                }
            }
        } catch (JSONException e) {

        }
    }
}
