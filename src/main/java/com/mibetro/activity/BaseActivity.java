/*
 * Acts as a base screen that other activities extend. In onCreate it sets up the API client,
 * preferences, chat storage, a progress dialog and a connectivity broadcast receiver; onPause and
 * onDestroy take the dialog and receiver down again. API calls report back through onApiStart,
 * onApiError, onApiResponse and onApiComplete. Start shows the progress dialog and complete hides
 * it, errors become snackbars or dialogs with an optional retry, and responses are dispatched by
 * their echoed url field. checkAndRoute either registers the device token through a get-profile
 * request or, when offline, uses the cached profile, then opens the customer or provider main
 * screen by role id. The receiver and the retry snackbar share pendingMessage to track whether a
 * connectivity notice is up, and ids collected in the two notification sets are sent for deletion
 * once it clears.
 */
package com.mibetro.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.service.LocationUpdateService;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.AppHelper;
import com.mibetro.utils.JsonBuilder;
import com.mibetro.utils.NetworkUtils;
import com.mibetro.utils.PreferenceStore;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.victor.loading.rotate.RotateLoading;

import io.nlopez.smartlocation.SmartLocation;

import app.account.PaymentFragment;
import app.chat.db.ChatConversationStore;
import app.chat.db.ChatDbHelper;
import app.data.model.parcel.UserProfile;
import app.ui.binding.SummaryBinding;
import app.util.display.Snackbar;
import app.util.display.SnackbarManager;
import app.util.display.SnackbarBuilder;
import app.util.display.TextStyle;

import app.network.api.ApiError;
import app.network.api.DemoExpiredError;
import app.network.api.ForceUpdateError;
import app.network.api.RetryRequest;
import app.network.api.ServerError;
import app.network.api.SessionExpiredError;
import app.network.api.SocketTimeoutError;
import app.network.api.TimeoutError;
import app.network.api.client.ApiCallback;
import app.network.api.client.ApiService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiCallback so it can pass itself as the callback to its own apiService requests. It
 * implements PaymentResultListener so checkout results arrive here and are forwarded to a
 * PaymentFragment in the main container.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements ApiCallback, View.OnClickListener, PaymentResultListener {

    /**
     * Created in onCreate, so subclasses must call super.onCreate before touching this or the
     * other shared fields.
     */
    public ApiService apiService;
    public ChatDbHelper chatDbHelper;
    public ChatConversationStore chatStore;
    public PreferenceStore prefs;
    public PermissionCallback permissionCallback;
    /**
     * Notification ids waiting for deletion on the server. The stored role picks the set: role 2
     * uses the customer set and role 3 the provider set. The set is joined into a comma list when
     * connectivity returns and cleared after a successful delete-notification response.
     */
    public HashSet<Integer> customerNotificationIds = new HashSet<>();
    public HashSet<Integer> providerNotificationIds = new HashSet<>();
    public AppHelper appHelper;
    /**
     * Built once in createProgressDialog; loadingView is the spinner inside it and is started and
     * stopped together with the dialog.
     */
    private Dialog progressDialog;
    private RotateLoading loadingView;
    /**
     * Text of the connectivity notice currently being tracked; non-null means a notice was shown
     * and the receiver has not yet seen a null status since.
     */
    private String pendingMessage;
    private InputMethodManager inputMethodManager;
    /**
     * Reused for every retry dialog; alertDialog keeps the last dialog created so handleApiError
     * can dismiss it before reacting to a new error.
     */
    private AlertDialog.Builder alertBuilder;
    private AlertDialog alertDialog;
    private String deviceToken;
    /**
     * Set by the first back press and reset 2000 ms later; a second press inside that window
     * finishes the task.
     */
    private boolean backPressedOnce;
    private NetworkChangeReceiver networkReceiver;
    /**
     * The caller's own code from requestPermissions. The system request itself always uses 99, and
     * this is the value the callback receives.
     */
    private int permissionRequestCode;

    /**
     * Returns true only when Play services report SUCCESS. A resolvable problem shows the Play
     * services error dialog (request code 1234) and keeps the screen open, while an unresolvable
     * one finishes the activity. Either failure returns false, so checkAndRoute goes no further.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                Dialog errorDialog = googleApiAvailability.getErrorDialog(this, status, 1234);
                errorDialog.show();
            } else {
                log(getString(R.string.this_device_is_not_supported));
                finish();
            }
            return false;
        }
        return true;
    }

    // Builds an alert dialog with the given message, offering a retry
    // option when a retry request is passed in.
    private AlertDialog createRetryDialog(String status, RetryRequest retry) {
        if (retry != null) {
            alertBuilder
                    .setMessage(status)
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.exit), (dialog, id) -> finish())
                    .setPositiveButton(getString(R.string.retry), (dialog, id) -> {
                        // Shows the progress dialog again before replaying the request, as a fresh
                        // call would through onApiStart.
                        onApiStart();
                        apiService.getRetryHandler().retry(retry);
                    });
        } else {
            alertBuilder
                    .setMessage(status)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.exit), (dialog, id) -> finish());
        }
        // Stores the dialog so the next handleApiError can dismiss it if it is still showing;
        // showing it is left to the caller.
        return alertDialog = alertBuilder.create();
    }

    /**
     * Joins the non-zero ids with commas, e.g. {4, 0, 9} gives "4,9" or "9,4", since HashSet order
     * is unspecified. An empty set, or one holding only zeros, yields an empty string.
     */
    private String joinIds(HashSet<Integer> ids) {
        StringBuilder response = new StringBuilder();
        if (ids.size() > 0) {
            for (int id : ids) {
                if (id != 0) {
                    response.append(id).append(",");
                }
            }
        }
        // Drop the trailing separator
        if (response.length() > 0 && response.toString().endsWith(",")) {
            return response.toString()
                    .substring(0, response.length() - 1);
        }

        return response.toString();
    }

    /**
     * Maps each ApiError subtype to a user-facing reaction. Timeout and socket timeout get an
     * indefinite snackbar with retry, and session expiry clears the session and opens login. Demo
     * expiry passes the error message to checkDemoExpiry as a date, and force update shows a
     * dialog whose only button exits. Any other error with a non-empty message is shown as a short
     * snackbar.
     */
    private void handleApiError(ApiError exception, final RetryRequest retry) {
        // A finishing activity should not show new dialogs or snackbars, so the error is dropped.
        if (isFinishing()) return;
        // Keeps at most one error dialog up at a time.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (exception instanceof TimeoutError) {
            createRetrySnackbar(getString(R.string.request_timeout_slow_connection), retry).show();
        } else if (exception instanceof ServerError) {
            showMessage(getString(R.string.problem_connecting_to_the_server));
        } else if (exception instanceof SessionExpiredError) {
            showMessage(getString(R.string.session_timeout_redirecting));
            apiService.clearSession(null);
            openLogin(false);
        } else if (exception instanceof SocketTimeoutError) {
            createRetrySnackbar(getString(R.string.request_timeout_slow_connection), retry).show();
        } else if (exception instanceof DemoExpiredError) {
            // The message is parsed as a yyyy-MM-dd date; text that does not parse shows nothing.
            checkDemoExpiry(exception.getMessage());
        } else if (exception instanceof ForceUpdateError) {
            createRetryDialog(exception.getMessage(), null).show();
        } else if (!exception.message.equals("")) {
            showMessage(exception.message);
        }
    }

    /**
     * The joined id list goes in the query string. onApiResponse recognises the reply by its url
     * and clears the set for the current role on status 200.
     */
    private void deleteNotification(String id) {
        String endpoint = "api/jobs/delete-notification?id=" + id;
        apiService.request(endpoint, null, this);
    }

    /**
     * Listens for both connectivity and Wi-Fi state changes; the receiver is unregistered again in
     * onDestroy.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The dialog has no title and a transparent window background, and the user cannot cancel it.
     * It stays up until hideProgressDialog or a lifecycle dismiss.
     */
    private void createProgressDialog() {
        progressDialog = new Dialog(this);
        View view = View.inflate(this, R.layout.progress_dialog, null);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(view);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingView = view.findViewById(R.id.rotateloading);
        progressDialog.setCancelable(false);
    }

    /**
     * Records the message in pendingMessage before showing it, which is how NetworkChangeReceiver
     * knows a notice is active. Any current snackbar is dismissed first, so only this one is
     * visible.
     */
    private void showRetrySnackbar(String message) {
        pendingMessage = message;
        if (SnackbarManager.getCurrent() != null) {
            SnackbarManager.getCurrent().dismiss();
        }
        SnackbarBuilder builder = SnackbarBuilder.make(this);
        builder.setTextStyle(TextStyle.MULTI_LINE);
        builder.setMessage(message);
        builder.setDuration(SnackbarBuilder.Duration.LENGTH_SHORT);
        // While still offline, tapping the action shows the notice again; once a network is
        // available, it dismisses it.
        builder.setAction(view -> {
            if (!isNetworkAvailable()) {
                showRetrySnackbar(pendingMessage);
            } else {
                SnackbarManager.getCurrent().dismiss();
            }
        });
        SnackbarManager.build(builder).show();
    }

    /**
     * Called from onPause so SmartLocation updates stop while the screen is hidden.
     */
    private void stopLocationUpdates() {
        SmartLocation.with(this).location().stop();
    }

    // Allows network and disk access on the main thread
    private void relaxStrictMode() {
        // permitAll lifts every thread-policy restriction for the calling thread, which is the
        // main thread when called from onCreate.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The
     * exception is caught and the field cleared instead.
     */
    private void unregisterNetworkReceiver() {
        try {
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
        } catch (IllegalArgumentException e) {
            networkReceiver = null;
        }
    }

    public void goToLogin() {
        openLogin(false);
    }

    /**
     * Unlike showRetrySnackbar, this snackbar stays until acted on (LENGTH_INDEFINITE) and is
     * returned unshown. With a retry request, the action replays it with the progress dialog up;
     * without one, the action text becomes exit and it finishes the activity.
     */
    Snackbar createRetrySnackbar(String message, final RetryRequest retry) {
        String actionText = retry != null ? getString(R.string.retry) : getString(R.string.exit);
        SnackbarBuilder builder = SnackbarBuilder.make(this);
        builder.setTextStyle(TextStyle.MULTI_LINE);
        builder.setMessage(message);
        builder.setDuration(SnackbarBuilder.Duration.LENGTH_INDEFINITE);
        builder.setActionText(actionText);
        builder.setAction(view -> {
            if (retry != null) {
                onApiStart();
                apiService.getRetryHandler().retry(retry);
            } else {
                finish();
            }
        });
        return SnackbarManager.build(builder);
    }

    /**
     * finishAffinity also closes the activities below this one in the same task.
     */
    public void exitApp() {
        finish();
        finishAffinity();
    }

    /**
     * Builds a locale from the country code alone to look up its currency. Currency.getInstance
     * throws IllegalArgumentException for a code that is not a supported country, and the symbol
     * text depends on the default locale.
     */
    public String getCurrencySymbol(String countryCode) {
        Currency currency = Currency.getInstance(new Locale("", countryCode));
        return currency.getSymbol();
    }

    /**
     * Requests the Firebase instance token asynchronously; on success the listener stores it in
     * deviceToken and in preferences under device_token. The method returns the field as it stands
     * at call time, which is null until an earlier request has completed.
     */
    public String fetchDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this, task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                deviceToken = task.getResult().getToken();
                prefs.putString("device_token", deviceToken);
                log("getToken : " + deviceToken);
            }
        });
        return deviceToken;
    }

    /**
     * Sent as device_id inside the User object by registerDeviceToken.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the JSON written by saveUserProfile under the same key; callers such as checkAndRoute
     * and NetworkChangeReceiver check the result for null.
     */
    public UserProfile getUserProfile() {
        return new Gson().fromJson(prefs.getString("userProfileData"), UserProfile.class);
    }

    /**
     * The flag travels as openUserSelection; get-profile passes true for role 5 and every other
     * caller passes false. The current activity finishes after starting login.
     */
    protected void openLogin(boolean isExpire) {
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("openUserSelection", isExpire);
        startActivity(intent);
        finish();
    }

    public void openCustomerMain() {
        startActivity(new Intent(this, CustomerMainActivity.class));
    }

    /**
     * Reads hasServices from the stored profile, so a profile must have been saved before this is
     * called.
     */
    public void openProviderMain() {
        Intent intent = new Intent(this, ServiceProviderMainActivity.class);
        intent.putExtra("hasService", getUserProfile().hasServices);
        startActivity(intent);
    }

    /**
     * Returns true only when a focused view existed and the hide request was made; any exception
     * yields false.
     */
    public boolean hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void logoutApi() {
        apiService.request("api/user/logout", null, this);
    }

    /**
     * Routing at startup, which does nothing further when Play services are unavailable. Online
     * with a session, it registers the device token, and the get-profile response then picks the
     * next screen. Offline, it relies on the cached profile and session, sending role 2 to the
     * customer screen and every other role to the provider screen; lacking either, it opens login.
     */
    public void checkAndRoute() {
        if (checkPlayServices()) {
            if (isNetworkAvailable()) {
                if (apiService.getSession() != null) {
                    registerDeviceToken();
                } else {
                    goToLogin();
                }
            } else {
                UserProfile profile = getUserProfile();
                if (profile != null && apiService.getSession() != null) {
                    if (profile.roleId == 2) {
                        openCustomerMain();
                    } else {
                        openProviderMain();
                    }
                } else {
                    goToLogin();
                }
            }
        }
    }

    /**
     * Counts a network that is still connecting as available, not only a connected one.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Pattern.matcher throws a NullPointerException for a null target, so callers must pass a
     * string.
     */
    public boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onApiStart() {
        showProgressDialog();
    }

    /**
     * Every touch anywhere in the activity hides the soft keyboard before the event is delivered,
     * including touches on the focused field itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onApiError(ApiError error, RetryRequest retry) {
        handleApiError(error, retry);
    }

    /**
     * The replace helpers share the same animation set; this one targets R.id.container and always
     * adds to the back stack, so closeFragment or back undoes it.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null).commit();
    }

    public void replaceFragmentWithArgs(Fragment fragment, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null).commit();
    }

    /**
     * When no back stack entry is added, back and closeFragment cannot return to the replaced
     * fragment.
     */
    public void replaceFragmentOptionalBackStack(Fragment fragment, boolean shouldAddToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(R.id.container, fragment);
        if (shouldAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    public void replaceFragmentInContainer(Fragment fragment, Bundle bundle, @IdRes int containerResId) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(containerResId, fragment);
        fragmentTransaction.addToBackStack(null).commit();
    }

    /**
     * Dispatches on the url echoed in the response JSON. For get-profile, status 200 with a
     * non-blank username saves the profile and role id and routes by role; a blank username goes
     * to login, and any other status opens login too. A successful logout stops location updates,
     * clears the session and restarts at login with isLogout set. A successful delete-notification
     * clears the set for the current role.
     */
    @Override
    public void onApiResponse(String tag, String message, boolean isSuccess, JSONObject jsonObject) {
        // A response missing url, status or the expected message key throws JSONException, which
        // ends processing without any message.
        try {
            if (jsonObject.getString("url").equalsIgnoreCase("api/user/get-profile")) {
                if (jsonObject.optInt("status") == 200) {
                    JSONObject userDetail = jsonObject.getJSONObject("detail");
                    UserProfile userProfile = new Gson().fromJson(userDetail.toString(), UserProfile.class);
                    if (userProfile.username == null || userProfile.username.trim().length() == 0) {
                        goToLogin();
                    } else {
                        saveUserProfile(userProfile);
                        prefs.putInt("role_id", userProfile.roleId);
                        // Role 2 opens the customer screen, role 3 the provider screen and role 5
                        // login with user selection. Other roles are saved but route nowhere,
                        // leaving the current screen open.
                        if (userProfile.roleId == 2) {
                            openCustomerMain();
                        } else if (userProfile.roleId == 3) {
                            openProviderMain();
                        } else if (userProfile.roleId == 5) {
                            openLogin(true);
                        }
                    }
                } else {
                    openLogin(false);
                }
                //logout
            } else if (jsonObject.getString("url").equalsIgnoreCase("api/user/logout")) {
                if (jsonObject.getInt("status") == 200) {
                    // Stops the location service before clearing the session, in the same order
                    // performLogout uses.
                    LocationUpdateService.stop(this);
                    apiService.clearSession(null);
                    showMessage(jsonObject.getString("success"));
                    Intent intent = new Intent(this, LoginSignUpActivity.class);
                    intent.putExtra("isLogout", true);
                    startActivity(intent);
                    finish();
                } else {
                    showMessage(jsonObject.getString("error"));
                }
            } else if (jsonObject.getString("url").equalsIgnoreCase("api/jobs/delete-notification")) {
                if (jsonObject.getInt("status") == 200) {
                    // The stored role decides which set is cleared; any role other than 2 clears
                    // the provider set.
                    if (getUserProfile().roleId == 2) {
                        customerNotificationIds.clear();
                    } else {
                        providerNotificationIds.clear();
                    }
                } else {
                    showMessage(jsonObject.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Uses replace rather than add, so the previous fragment is removed. Its animation pairs are
     * the mirror of those in the replace helpers.
     */
    public void addFragment(Fragment fragment, Bundle bundle, @IdRes int containerResId) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(containerResId, fragment);
        fragmentTransaction.addToBackStack(null).commit();
    }

    /**
     * Replaces without a back stack entry, so back cannot return to the old fragment.
     */
    public void replaceFragmentReverseAnim(Fragment fragment, Bundle bundle, @IdRes int containerResId) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(containerResId, fragment);
        fragmentTransaction.commit();
    }

    public void log(String message) {

    }

    @Override
    public void onApiComplete() {
        hideProgressDialog();
    }

    /**
     * Stored as JSON under userProfileData, the key that getUserProfile reads.
     */
    public void saveUserProfile(UserProfile profile) {
        Gson gson = new Gson();
        String profileJson = gson.toJson(profile, UserProfile.class);
        prefs.putString("userProfileData", profileJson);
    }

    /**
     * OK opens the customer main screen without finishing this one; cancel only closes the dialog.
     */
    public void showCancelJobDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_template, null, false);
        binding.primaryText.setText(R.string.are_you_sure_cancel_job_posting);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            openCustomerMain();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /** Closes the current screen: the last fragment transaction is undone. */
    public void closeFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Forwards the result to a PaymentFragment shown in R.id.container first, then runs the normal
     * dispatch, then passes it to ActivityResultHelper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PaymentFragment) {
            ((PaymentFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.handleResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. prefs must exist before init, because init reads the stored language.
     * The progress dialog and alert builder must exist before any API callback shows them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiService.create(this, true);
        prefs = new PreferenceStore(this);
        // A server.url system property, when set, overrides the server url from resources.
        apiService.init(System.getProperty("server.url", getString(R.string.server_url)), getString(R.string.app_name), prefs.getString("language"));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //registering Network Broadcast Receiver
        registerNetworkReceiver();
        relaxStrictMode();
        applySlideAnimation();
        createProgressDialog();
        alertBuilder = new AlertDialog.Builder(this);
        FirebaseApp.initializeApp(this);
        chatDbHelper = new ChatDbHelper(this);
        chatStore = new ChatConversationStore(chatDbHelper, this);
        appHelper = AppHelper.getInstance(this);
        // Starts the token fetch early so that registerDeviceToken can find the token; if it has
        // not arrived, registerDeviceToken starts another fetch.
        fetchDeviceToken();
        Places.initialize(this, getString(R.string.google_key));
        // Preloads the payment checkout, whose outcome arrives through onPaymentSuccess or
        // onPaymentError.
        Checkout.preload(this);

    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive the activity.
        progressDialog.dismiss();
        unregisterNetworkReceiver();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
        // Dismissing here means a request still running when the screen pauses leaves no spinner
        // behind on return.
        stopLocationUpdates();
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Appends the error code and response text to the localized failure message.
        showMessage(getString(R.string.payment_failed) + " " + code + " " + response);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Only a PaymentFragment in the main container receives the payment id; otherwise the
        // success is not passed on.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PaymentFragment) {
            ((PaymentFragment) fragment).requestOnlinePayment(paymentId);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only code 99, the fixed code requestPermissions sends. A single denial marks the
        // whole request denied and shows one message. The callback then receives the caller's own
        // request code, not 99.
        if (requestCode == 99) {
            // An empty result counts as not granted
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    showMessage(getString(R.string.not_sufficient_permissions) + getString(R.string.app_name) + getString(R.string.permissionss));
                    break;
                }
            }
            if (permissionCallback != null) {
                if (granted) {
                    permissionCallback.onPermissionGranted(permissionRequestCode);
                } else {
                    permissionCallback.onPermissionDenied(permissionRequestCode);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A short, multi-line snackbar that shows the text and has no action.
     */
    public void showMessage(String message) {
        SnackbarBuilder builder = SnackbarBuilder.make(this);
        builder.setDuration(SnackbarBuilder.Duration.LENGTH_SHORT);
        builder.setTextStyle(TextStyle.MULTI_LINE);
        builder.setMessage(message);
        SnackbarManager.build(builder).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Skips showing when the dialog is already up; exceptions thrown by show are ignored.
     */
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            loadingView.start();
            try {
                progressDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Example: a press at t=0 shows the toast, and another before t=2000 ms finishes the task. A
     * press after that point starts the cycle again.
     */
    public void handleBackPress() {
        if (backPressedOnce) {
            finishAffinity();
        } else {
            showShortToast(getString(R.string.press_one_more_time));
            backPressedOnce = true;
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);
        }
    }

    /**
     * Logs out on the device only, without a server call. Unlike the logout response handler, it
     * also clears the chat table.
     */
    public void performLogout() {
        LocationUpdateService.stop(this);
        apiService.clearSession(null);
        chatStore.clearTable();
        showMessage(getString(R.string.logout_successfully));
        Intent intent = new Intent(BaseActivity.this, LoginSignUpActivity.class);
        intent.putExtra("isLogout", true);
        startActivity(intent);
        finish();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            loadingView.stop();
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Returns an empty string for null or empty input. When parsing fails, the current date and
     * time is formatted instead, so "abc" with any input pattern yields the present moment in
     * outputPattern.
     */
    public String formatDate(String dateString, String inputPattern, String outputPattern) {
        if (dateString == null || dateString.isEmpty()) {
            return "";
        }
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        inputDateFormat.setTimeZone(TimeZone.getDefault());
        Date date = new Date();
        try {
            date = inputDateFormat.parse(dateString);
        } catch (ParseException ignored) {
        }
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        outputDateFormat.setTimeZone(TimeZone.getDefault());
        return outputDateFormat.format(date);
    }

    /**
     * Returns an empty string for a null date or a null or empty pattern; both formatters use the
     * default locale and time zone.
     */
    public String formatDateWithPattern(Date date, String pattern) {
        if (date == null || pattern == null || pattern.isEmpty()) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    public void applySlideAnimation() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Wraps the device token, device type, model name and Android id as DeviceDetail and User and
     * sends them to get-profile, whose response drives routing in onApiResponse. Without a session
     * it opens login. When no token is available yet, it only starts a fetch and sends no request
     * on this call.
     */
    public void registerDeviceToken() {
        if (apiService.getSession() != null) {
            if (deviceToken != null) {
                JsonBuilder deviceDetail = new JsonBuilder();
                deviceDetail.putField("device_token", deviceToken);
                deviceDetail.putField("device_type", "1");
                deviceDetail.putField("device_name", Build.MODEL);

                JsonBuilder user = new JsonBuilder();
                user.putField("device_id", getAndroidId());

                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.putField("DeviceDetail", deviceDetail.fieldsToJson());
                jsonBuilder.putField("User", user.fieldsToJson());

                apiService.request("api/user/get-profile", jsonBuilder.fieldsToJson().toString(), this);
            } else {
                deviceToken = fetchDeviceToken();
            }
        } else {
            openLogin(false);
        }
    }

    /**
     * Parses the date as yyyy-MM-dd, which gives midnight of that day in the default time zone. If
     * now is after that moment, it shows a dialog the user cannot cancel, whose only button exits
     * the app. The demo therefore counts as expired from the start of the given day, and
     * unparseable input does nothing.
     */
    protected void checkDemoExpiry(String data) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(data);
            cal.setTime(date);
            if (Calendar.getInstance().after(cal)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Please contact : support@vendor.example");
                builder.setTitle(getString(R.string.demo_expired));
                builder.setCancelable(false);
                builder.setNegativeButton(getString(R.string.close), (dialog, which) -> exitApp());
                final androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (ParseException ignored) {
        }
    }

    // This is a public interface that declares two methods
    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    /**
     * Returns true at once when every permission is already granted, and then no callback fires.
     * Otherwise it asks only for the missing permissions under code 99 and returns false; the
     * answer arrives in onRequestPermissionsResult. An empty permissions array returns true.
     */
    public boolean requestPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        ArrayList<String> permissionsNotGranted = new ArrayList<>();
        // Check which permissions have already been granted
        boolean granted = true;
        for (String permission : permissions) {
            int status = ContextCompat.checkSelfPermission(this, permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                permissionsNotGranted.add(permission);
                granted = false;
            }
        }
        if (!granted) {
            String[] permissionsToRequest = new String[permissionsNotGranted.size()];
            for (int i = 0; i < permissionsNotGranted.size(); i++) {
                permissionsToRequest[i] = permissionsNotGranted.get(i);
            }
            // Request the missing permissions
            ActivityCompat.requestPermissions(this, permissionsToRequest, 99);
        }
        return granted;
    }

    /**
     * Runs on each connectivity or Wi-Fi broadcast. A non-null status from NetworkUtils is shown
     * as the notice text, and a null status counts as a cleared state. Together with
     * pendingMessage this forms a two-state toggle: the notice is shown once, then cleared.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String status = NetworkUtils.getNetworkStatus(context);
            // Example: a broadcast with status text while pendingMessage is null shows the
            // snackbar, which sets pendingMessage. A later null status clears pendingMessage and
            // sends any pending ids for roles 2 or 3. Repeated broadcasts in the same state do
            // nothing.
            if (status == null && pendingMessage != null) {
                pendingMessage = null;
                if (getUserProfile() != null) {
                    if (getUserProfile().roleId == 2 && customerNotificationIds.size() > 0) {
                        deleteNotification(joinIds(customerNotificationIds));
                    } else if (getUserProfile().roleId == 3 && providerNotificationIds.size() > 0) {
                        deleteNotification(joinIds(providerNotificationIds));
                    }
                }
            } else if (status != null && pendingMessage == null) {
                showRetrySnackbar(status);
            }
        }
    }

}
