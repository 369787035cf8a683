/*
 * Signs a user in by phone number: the selected country code is joined to the typed number and
 * posted with device details, and the reply decides which screen comes next. Location permission
 * is requested when the view is created. The form's device token and click listeners are set up
 * only once that request reports a grant, either at once or through the permission callback. On
 * every resume the screen separately checks fine location and, when it is held, asks for a single
 * location fix. A successful login stores the access token, profile, role and currency and opens
 * the main screen for the role; a failed one offers sign-up or the credentials screen.
 */
package app.account;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.utils.JsonBuilder;

import app.data.model.parcel.UserProfile;
import app.ui.binding.DialogConfirmationBinding;
import app.ui.binding.LoginBinding;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements BaseActivity.PermissionCallback, OnLocationUpdatedListener {

    private LoginBinding binding;
    /**
     * Fetched when the form is set up, and fetched again at login if it is still null.
     */
    private String deviceToken;
    /**
     * Rebuilt on each call to requestLocation.
     */
    private SmartLocation locationManager;

    /**
     * Shows the server's message with yes and no buttons, and back or an outside touch cannot
     * dismiss it. Yes opens sign-up when the error code is "SIGN_UP" in any case, and opens the
     * credentials screen as an existing user for every other code; no only closes the dialog.
     */
    private void showConfirmationDialog(String errorMessage, String errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogConfirmationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_generic_confirmation, null, false);
        binding.confirmationText.setText(errorMessage);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            dialog.cancel();
            if ("SIGN_UP".equalsIgnoreCase(errorCode))
                openSignUp();
            else
                openCredentialsScreen(true);
        });
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());

        builder.create().show();
    }

    /**
     * Asks the Play Services provider for a single fix, with the location-settings check enabled,
     * and delivers the result to this fragment's onLocationUpdated.
     */
    private void requestLocation() {
        LocationGooglePlayServicesProvider request = new LocationGooglePlayServicesProvider();
        request.setCheckLocationSettings(true);

        SmartLocation.Builder builder = new SmartLocation.Builder(activity);
        builder.logging(true);
        locationManager = builder.build();
        SmartLocation.LocationControl task = locationManager.location(request);
        task.oneFix();
        task.start(this);
    }

    /**
     * Adds the replacement to the back stack, so back returns to this login screen. The four
     * animations cover entering, leaving and the reverse when the stack pops.
     */
    private void openSignUp() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.login_frame, new SignUpFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void openCredentialsScreen(boolean isExistingUser) {
        Bundle bundle = new Bundle();
        // The number is the country code with plus followed by the trimmed input; for example,
        // "+44" and " 7700 " give "+447700".
        bundle.putString("contact_no", binding.ccp.getSelectedCountryCodeWithPlus() + getTrimmedText(binding.contactET));
        bundle.putBoolean("isFrom", true);
        bundle.putBoolean("isExistingUser", isExistingUser);
        activity.replaceFragmentInContainer(new UpdateCredentialsFragment(), bundle, R.id.login_frame);
    }

    /**
     * Nests the device fields under "LoginForm" and the user fields under "User", and always sends
     * device_type "1" from this screen. The timestamp query parameter gives each URL a different
     * value, which is why the reply is matched by prefix.
     */
    private void login() {
        JsonBuilder loginFormBuilder = new JsonBuilder();
        loginFormBuilder.putField("device_token", deviceToken);
        loginFormBuilder.putField("device_type", "1");
        loginFormBuilder.putField("device_name", Build.MODEL);

        JsonBuilder userBuilder = new JsonBuilder();
        userBuilder.putField("contact_no", binding.ccp.getSelectedCountryCodeWithPlus() + binding.contactET.getText().toString());
        userBuilder.putField("device_id", activity.getAndroidId());
        // The language preference, under the key the other account requests read it by.
        userBuilder.putField("language", activity.prefs.getString("language"));

        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("LoginForm", loginFormBuilder.fieldsToJson());
        jsonBuilder.putField("User", userBuilder.fieldsToJson());
        activity.apiService.request("api/user/login?currenttime=" + System.currentTimeMillis(), jsonBuilder.fieldsToJson().toString(), this);
    }

    private void setupForm() {
        deviceToken = activity.fetchDeviceToken();
        binding.loginBT.setOnClickListener(this);
        binding.signupTV.setOnClickListener(this);
        // Built as HTML so that only the sign-up word is coloured, bold and underlined after the
        // prompt text.
        binding.signupTV.setText(Html.fromHtml(getString(R.string.do_you_have_account_with_kabo) + "<font color=\"#344759\"><u><b>" + getString(R.string.sign_up) + "</b></u></font>"));
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject response) {
        super.onApiResponse(endpoint, replyText, isSuccess, response);
        try {
            // Same prefix test as the other screens: the echoed url may carry the timestamp query
            // parameter, so it is matched on the path prefix.
            if (response.getString("url").startsWith("api/user/login")) {
                if (response.getInt("status") == 200) {
                    // The token, profile and role are all stored before the main screen opens.
                    activity.apiService.saveAccessToken(response.getString("access-token"));
                    JSONObject object = response.getJSONObject("user_detail");
                    UserProfile profile = new Gson().fromJson(object.toString(), UserProfile.class);
                    activity.saveUserProfile(profile);
                    preferences.putInt("role_id", profile.roleId);

                    // Role 2 opens the customer main screen, and every other role opens the
                    // provider one.
                    if (profile.roleId == 2)
                        activity.openCustomerMain();
                    else
                        activity.openProviderMain();

                    // The currency symbol follows the country chosen in the code picker, not any
                    // field of the profile.
                    String currency = activity.getCurrencySymbol(binding.ccp.getSelectedCountryNameCode());
                    activity.prefs.putString("currency", currency);
                } else {
                    // error_code must be present, because getString throws when it is missing and
                    // no dialog then appears. A missing message does not stop the dialog, because
                    // optString is used for it.
                    String errorId = response.getString("error_code");
                    showConfirmationDialog(response.optString("error"), errorId);
                }
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onPermissionGranted(int requestId) {
        // Only request 111, the one made in onViewCreated, sets up the form.
        if (requestId == 111)
            setupForm();
    }

    @Override
    public void onPermissionDenied(int requestId) {
        // A denial asks again with the same id and callback.
        if (requestId == 111)
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 111, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.loginBT:
                activity.hideKeyboard();
                // Nothing is sent unless the number passes the base fragment's phone check.
                if (validatePhoneNumber(binding.contactET)) {
                    // If no token was available when the form was set up, it is fetched again just
                    // before logging in.
                    if (deviceToken != null)
                        login();
                    else {
                        deviceToken = activity.fetchDeviceToken();
                        login();
                    }
                }
                break;

            case R.id.signupTV:
                openSignUp();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((LoginSignUpActivity) activity).setHeaderState(false, "", false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the fine-location request made in onResume (id 1001) leads to a location fix here.
        // Request 111 is handled by onPermissionGranted and onPermissionDenied instead.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                requestLocation();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {

    }

    @Override
    public void onResume() {
        super.onResume();
        activity.hideKeyboard();
        // Focus returns to the number field each time the screen comes back.
        binding.contactET.requestFocus();
        // Runs on every resume, so a new fix is requested each time the screen returns while
        // permission is held.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        else
            requestLocation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned flag decides whether the form is set up now; otherwise setup waits for
        // onPermissionGranted with id 111.
        boolean permitted = activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 111, this);
        if (permitted)
            setupForm();
    }
}
