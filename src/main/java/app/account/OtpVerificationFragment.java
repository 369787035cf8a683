/*
 * Runs the phone-code step. A one-minute countdown runs before the code can be resent, and the
 * entered code is posted to api/user/verify-otp. On success the screen routes according to the
 * arguments read in onCreate. Both requests use the activity's apiService with this fragment as
 * the callback, and onApiResponse sorts the replies by echoed url. One CountDownTimer field is
 * shared by startCountDown, the resend reply and onDestroyView, which cancels it so that no tick
 * writes into a destroyed view.
 */
package app.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.data.model.parcel.UserProfile;
import app.ui.binding.OtpVerificationBinding;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the code sent to contact_no. After a sign-up (isExistingUser false) it goes on to set the
 * credentials; after a change of number (updateContact) it goes back with the number changed.
 */
public class OtpVerificationFragment extends BaseFragment {

    private OtpVerificationBinding binding;
    private String contactNo;
    private boolean isExistingUser;
    private boolean updateContact;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, contactNo stays null and both flags stay false, which sends a
        // verified code down the sign-up path.
        if (getArguments() != null) {
            contactNo = getArguments().getString("contact_no");
            isExistingUser = getArguments().getBoolean("isExistingUser");
            updateContact = getArguments().getBoolean("updateContact");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same screen serves a change of number inside either main activity, and sign-up
        // inside LoginSignUpActivity, where the header is hidden.
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.change_phone_number), false);
        else if (activity instanceof ServiceProviderMainActivity)
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.change_phone_number), false);
        else
            ((LoginSignUpActivity) activity).setHeaderState(false, "", false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_verification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backIcon.setOnClickListener(this);
        binding.resendText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // startCountDown disables the resend link, so the first code cannot be requested again
        // until the minute has passed.
        startCountDown();
    }

    /** The code may be sent again once the minute has run out. */
    private void startCountDown() {
        binding.resendText.setEnabled(false);
        // Runs 60000 ms in total, ticking every 1000 ms. For example, 42300 ms left shows as
        // 00:42, because integer division drops the fraction. The minutes part is fixed at 00
        // because the count never reaches a full minute after the first tick.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDownText.setText(String.format(Locale.getDefault(), "00:%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The last tick can leave a second showing, so the end writes 00:00 itself before
                // enabling resend.
                binding.countDownText.setText("00:00");
                binding.resendText.setEnabled(true);
            }
        }.start();
    }

    private void resendOtp() {
        // The request body is an object with Otp holding contact_no and User holding the language
        // read from the activity's stored preferences.
        JsonBuilder otpBuilder = new JsonBuilder();
        otpBuilder.putField("contact_no", contactNo);
        JsonBuilder languageBuilder = new JsonBuilder();
        languageBuilder.putField("language", activity.prefs.getString("language"));
        JsonBuilder mainBuilder = new JsonBuilder();
        mainBuilder.putField("Otp", otpBuilder.fieldsToJson());
        mainBuilder.putField("User", languageBuilder.fieldsToJson());
        activity.apiService.request("api/user/resend-otp", mainBuilder.fieldsToJson().toString(), this);
    }

    private void verifyOtp() {
        JsonBuilder otpBuilder = new JsonBuilder();
        otpBuilder.putField("contact_no", contactNo);
        // The code is sent trimmed. onClick has already rejected an empty field before this runs.
        otpBuilder.putField("otp", getTrimmedText(binding.otpField));
        JsonBuilder mainBuilder = new JsonBuilder();
        mainBuilder.putField("User", otpBuilder.fieldsToJson());
        activity.apiService.request("api/user/verify-otp", mainBuilder.fieldsToJson().toString(), this);
    }

    private void onVerified() {
        if (updateContact) {
            // The cached profile takes the new number; the OTP and change-number screens close.
            UserProfile profile = activity.getUserProfile();
            // If no profile is cached, nothing is saved, but both screens still close.
            if (profile != null) {
                profile.contactNo = contactNo;
                activity.saveUserProfile(profile);
            }
            // The two pops assume that this screen and the screen under it were each added to the
            // back stack on the way here.
            activity.getSupportFragmentManager().popBackStack();
            activity.getSupportFragmentManager().popBackStack();
        } else {
            // On the sign-up path, the credentials screen replaces this one in R.id.login_frame,
            // so the host must have that container. The bundle passes isFrom as false and forwards
            // the existing-user flag.
            Bundle bundle = new Bundle();
            bundle.putString("contact_no", contactNo);
            bundle.putBoolean("isFrom", false);
            bundle.putBoolean("isExistingUser", isExistingUser);
            activity.replaceFragmentInContainer(new UpdateCredentialsFragment(), bundle, R.id.login_frame);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                activity.onBackPressed();
                break;

            case R.id.resendTV:
                resendOtp();
                break;

            case R.id.submitBT:
                activity.hideKeyboard();
                // Only emptiness is checked here; whether the code is right is left to the server.
                if (isFieldEmpty(binding.otpField)) {
                    binding.otpField.setError(getString(R.string.plz_enter_code));
                    binding.otpField.requestFocus();
                } else {
                    verifyOtp();
                }
                break;
        }
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        super.onApiResponse(tag, message, status, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/user/verify-otp")) {
                if (response.getInt("status") == 200) {
                    // A verified sign-up is signed in: the token and profile are kept as at login.
                    if (response.has("access-token")) {
                        // Without access-token, the stored token and profile stay as they were.
                        // When both are present they are saved before onVerified, so the next
                        // screen already sees the new session.
                        activity.apiService.saveAccessToken(response.getString("access-token"));
                        activity.saveUserProfile(new Gson().fromJson(response.getJSONObject("user_detail").toString(), UserProfile.class));
                    }
                    // The success key is read without a has check. If it is missing, getString
                    // throws, the catch swallows it, and onVerified never runs.
                    showError(response.getString("success"));
                    onVerified();
                } else {
                    showError(response.getString("error"));
                    binding.otpField.requestFocus();
                }
            } else if (response.getString("url").equalsIgnoreCase("api/user/resend-otp")) {
                if (response.getInt("status") == 200) {
                    showError(getString(R.string.otp_sent));
                    // Resend is only enabled after the timer finishes, so cancelling here does
                    // nothing harmful. The restart disables resend for another full minute.
                    countDownTimer.cancel();
                    startCountDown();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is null when the view goes before onViewCreated has started one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
