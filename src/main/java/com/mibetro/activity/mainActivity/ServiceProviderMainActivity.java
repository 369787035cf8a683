/*
 * Runs the service-provider side of the app: a side drawer with profile and settings lists, a
 * four-tab bottom bar, and one fragment container whose current fragment decides which controls
 * are shown. Push messages arrive either in the launch intent's "detail" bundle or as a local
 * broadcast while the activity is resumed, and handleNotificationIntent maps each
 * controller/action pair to a screen. Opening or closing the drawer rebuilds the options menu, and
 * onCreateOptionsMenu then locks or unlocks the drawer and shows or hides the bottom bar based on
 * the container's fragment. A switch to the customer role sends an update-profile request; its
 * response, or the cached profile when offline, goes to onUserLoaded, which picks the next main
 * screen.
 */
package com.mibetro.activity.mainActivity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.CallbackNotifier;

import app.ui.binding.MainDrawerBinding;
import app.ui.binding.DialogMessageBindingImpl;
import app.account.ChangeAddressFragment;
import app.account.ChangeContactFragment;
import app.account.ChatFragment;
import app.account.AboutFaqFragment;
import app.account.NotificationFragment;
import app.account.ProfileFragment;
import app.data.model.parcel.UserProfile;
import app.jobs.adapter.MainMenuAdapter;
import app.customer.jobs.RatingListFragment;
import app.bid.ui.ChooseCompanyFragment;
import app.bid.ui.JobAlertsFragment;
import app.bid.ui.MyJobsFragment;
import app.bid.ui.ServiceHomeFragment;
import app.jobs.ui.LowerMenuAdapter;
import app.net.request.params.MultipartBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ServiceProviderMainActivity extends BaseActivity implements BaseActivity.PermissionCallback, ActivityResultHelper.ImagePickCallback, CallbackNotifier.Listener {

    /**
     * Starts as the "hasService" launch extra and is set true when leaving the rating list; while
     * true, pressing back on ChooseCompanyFragment takes the generic back path instead of
     * switching role.
     */
    private boolean returnedFromProfile;
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reach it only while the
     * activity is in front. It passes isForeground true, so branches that navigate only when
     * !isForeground (chat, rating, job alerts, most bid accepts) just refresh the badge.
     */
    private BroadcastReceiver displayMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNotificationIntent(intent, true);
        }
    };
    private MainDrawerBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    private AlertDialog messageDialog;
    /**
     * One-shot flag set through setSuppressNextReload: the next notification intent is dropped
     * entirely, with no badge update either, and the flag clears itself.
     */
    private boolean suppressNextReload;
    /**
     * Only read here, in the offline role switch; when false, that switch shows a message instead
     * of flipping the cached profile to role 2.
     */
    boolean isCustomer;
    /**
     * Defaults to -1, which openSavedSetting treats as the home screen; replaced by the
     * "settingId" launch extra only when "hasService" is true.
     */
    private int settingId = -1;

    /**
     * resetTabIcons first puts all four icons into one state, then only the chosen index gets its
     * other drawable; an index outside 0–3 leaves all four reset.
     */
    private void selectBottomTab(int selectedIndex) {
        resetTabIcons();
        switch (selectedIndex) {
            case 0:
                binding.homeIV.setImageResource(R.mipmap.ic_home);
                break;
            case 1:
                binding.jobIV.setImageResource(R.mipmap.ic_job);
                break;
            case 2:
                binding.docIV.setImageResource(R.mipmap.ic_doc);
                break;
            case 3:
                binding.notificationIV.setImageResource(R.mipmap.ic_bell);
                break;
        }
    }

    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();
    }

    /**
     * Called with isForeground false for the launch intent in onCreate and true from the broadcast
     * receiver. The suppression check runs before the session check, so a suppressed message never
     * redirects to login.
     */
    private void handleNotificationIntent(Intent intent, boolean isForeground) {
        final Bundle bundle = intent.getBundleExtra("detail");
        if (suppressNextReload) {
            suppressNextReload = false;
            return;
        }

        if (apiService.getSession() == null) {
            goToLogin();
            return;
        }

        // The unread count is applied to both the badge and the stored profile before routing, so
        // controllers that navigate nowhere still refresh it.
        updateUnreadBadge((String) bundle.get("unread_count"));

        UserProfile userProfile = getUserProfile();
        userProfile.unreadCount = (String) bundle.get("unread_count");
        saveUserProfile(userProfile);
        String action = (String) bundle.get("action");
        String controller = (String) bundle.get("controller");
        // Without a controller the message only updates the count; an unknown controller value
        // also falls through the switch doing nothing more.
        if (controller == null)
            return;
        switch (controller) {
            case "chat":
                if (action != null && action.equalsIgnoreCase("send-message") && !isForeground)
                    openChatFragment(bundle.getString("from_id"), bundle.getString("from_name"), bundle.getString("from_image"), bundle.getString("id"));
                break;
            case "jobs":
                // Example: action "complete" with state "3" opens MyJobsFragment with tab 2, state
                // "1000" opens tab 1, and any other or missing state opens the job alerts list. A
                // non-numeric state makes Integer.parseInt throw.
                if (action != null && action.equalsIgnoreCase("complete") && bundle.getString("state") != null && Integer.parseInt(bundle.getString("state")) == 3)
                    openTab(2);
                else if (action != null && action.equalsIgnoreCase("complete") && bundle.getString("state") != null && Integer.parseInt(bundle.getString("state")) == 1000)
                    openTab(1);
                else
                    openDefaultFragment();
                break;
            case "bids":
                if (action != null && action.equalsIgnoreCase("accept")) {
                    // A numeric state other than 14 opens tab 1, but only from a launch intent;
                    // state 14 or a missing state reopens the provider main screen whether or not
                    // the app is in front.
                    if (bundle.getString("state") != null && Integer.parseInt(bundle.getString("state")) != 14) {
                        if (!isForeground)
                            openTab(1);
                    } else
                        openProviderMain();
                }
                break;
            case "rating":
                if (action != null && action.equalsIgnoreCase("add") && !isForeground)
                    openRatingList();
                break;
            case "payment-transaction":
                // Both recognised payment actions and the dispute request clear every posted
                // notification and open tab 1; other actions do nothing.
                if (action != null && action.equalsIgnoreCase("payment-online") || (action != null && action.equalsIgnoreCase("update"))) {
                    cancelNotifications();
                    openTab(1);
                } else if (action != null && action.equalsIgnoreCase("dispute-request")) {
                    cancelNotifications();
                    openTab(1);
                }
                break;
            case "timer":
                if (action != null && action.equalsIgnoreCase("check-user-details")) {
                    // Any earlier message dialog is dismissed first, so at most one of these
                    // dialogs is visible and messageDialog always points at the newest.
                    if (messageDialog != null && messageDialog.isShowing())
                        messageDialog.dismiss();
                    showMessageDialog(bundle);
                } else if (action != null && action.equalsIgnoreCase("send-job-notification")) {
                    if (!isForeground)
                        replaceFragment(new JobAlertsFragment());
                } else
                    openProviderMain();
                break;
            case "dispute-service":
                if (action != null && action.equalsIgnoreCase("update")) {
                    cancelNotifications();
                    openTab(1);
                }
                break;
        }
    }

    // Reads the version shown on the store page and offers an update when it is newer than the installed one
    private String checkAppVersion(String androidStoreRatingUrl) {
        // The returned string is used at once as the version label, while the store comparison
        // finishes later on the background thread.
        String currentVersion = "2.0.25" + " - " + 28;
        // The store page is fetched off the main thread, which may not use the network; the
        // comparison and any prompt run back on the main thread.
        new Thread(() -> {
            String newVersion;
            org.jsoup.nodes.Document htmlDocument = null;
            try {
                Connection connection = Jsoup.connect(androidStoreRatingUrl + "&hl=en");
                // configure the connection
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                htmlDocument = connection.get();
                // Takes the own text of the eighth element matching the selector; a page with
                // fewer matches throws, which the catch turns into null, as it does network
                // failures.
                newVersion = htmlDocument.select(".hAyfc .htlgb").get(7).ownText();

            } catch (Exception e) {
                e.printStackTrace();
                newVersion = null;
            }
            String storeVersion = newVersion;
            runOnUiThread(() -> {
                // Both versions are compared as their digits run together: the installed "2.0.25"
                // becomes 2025, so a fetched "2.0.26" becomes 2026 and shows the dialog. The
                // isFinishing check keeps the dialog off an activity that is closing.
                int installedVersion = Integer.parseInt("2.0.25".replaceAll("[\\D]", ""));
                // Fetched text with no digits shows no prompt.
                if (storeVersion != null && storeVersion.matches(".*\\d.*")) {
                    int storeVersionNumber = Integer.parseInt(storeVersion.replaceAll("[\\D]", ""));
                    if (storeVersionNumber > installedVersion && !isFinishing())
                        showUpdateDialog();
                }
            });
        }).start();

        return currentVersion;
    }

    private void openDefaultFragment() {
        replaceFragment(new JobAlertsFragment());
    }

    /**
     * Both ids go through Integer.parseInt, which throws NumberFormatException for null or
     * non-numeric text, so a malformed chat message silently opens nothing. The sender becomes a
     * UserProfile passed as "data", with the job under "job_id".
     */
    private void openChatFragment(String from_id, String from_name, String from_image, String id) {
        try {
            UserProfile userProfile = new UserProfile();
            userProfile.userId = Integer.parseInt(from_id);
            userProfile.fullName = from_name;
            userProfile.profilePic = from_image;
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", userProfile);
            bundle.putInt("job_id", Integer.parseInt(id));
            replaceFragmentWithArgs(new ChatFragment(), bundle);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Every tab request opens a new MyJobsFragment carrying the index as its "tab" argument.
     */
    private void openTab(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        replaceFragmentWithArgs(new MyJobsFragment(), bundle);
    }

    private void openRatingList() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", getUserProfile().userId);
        replaceFragmentWithArgs(new RatingListFragment(), bundle);
    }

    /**
     * Clears the entire back stack inclusively, then adds a ServiceHomeFragment with no back-stack
     * entry, so back from home goes to handleBackPress in onBackPressed.
     */
    private void openHomeFragment() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.add(R.id.container, new ServiceHomeFragment());
        transaction.commit();
    }

    /**
     * Role 2 is the value onUserLoaded treats as customer; the reply comes back through
     * onApiResponse, which recognises it by the "url" field.
     */
    private void updateUserRole() {
        MultipartBuilder builder = new MultipartBuilder();
        builder.putInt("User[role_id]", 2);
        apiService.request("api/user/update-profile", builder, this, 1500);
    }

    /**
     * Routes the drawer and bottom-bar clicks to onClick, fills the version label and builds the
     * drawer toggle; onCreate catches the declared IOException.
     */
    private void setupViews() throws IOException {
        binding.navigationContent.crossIV.setOnClickListener(this);
        binding.homeFL.setOnClickListener(this);
        binding.jobFL.setOnClickListener(this);
        binding.docFL.setOnClickListener(this);
        binding.notificationFL.setOnClickListener(this);
        binding.navigationContent.countTV.setOnClickListener(this);
        UserProfile profile = getUserProfile();
        // setupViews calls checkAppVersion, which starts the store page fetch in the background.
        binding.versionTV.setText(String.format("%s\n©2019 Acme Labs All Right Reserved\n", checkAppVersion(profile.androidStoreRatingUrl)));

        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                null, R.string.app_name,
                R.string.app_name) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content moves with the drawer: a 300-pixel drawer at slide offset 0.5 shifts
                // the full-screen view 150 pixels right.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                binding.fullScreen.setTranslationX(moveFactor);
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onDrawerClosed(View drawerView) {
                // Re-running onCreateOptionsMenu after the drawer settles re-applies the drawer
                // lock, indicator and bottom bar for the current fragment.
                invalidateOptionsMenu();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        bindUserProfile();
        setupToolbar();
    }

    /**
     * Each icon array is matched by position to its string array, so the resource arrays must keep
     * the same length and order; the upper list's order is what onSettingItemClick's positions 0–3
     * assume.
     */
    private void setupDrawerMenus() {
        UserProfile profile = getUserProfile();
        String[] navItems = getResources().getStringArray(R.array.provider_drawer_items);
        binding.userServiceRV.setLayoutManager(new LinearLayoutManager(this));
        binding.userServiceRV.setNestedScrollingEnabled(false);
        binding.userServiceRV.setAdapter(new MainMenuAdapter(this, navItems, new int[]{R.mipmap.ic_myprofile, R.mipmap.ic_switch,
                R.mipmap.ic_changenumber, R.mipmap.ic_location}));

        binding.recyclerListRv.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerListRv.setNestedScrollingEnabled(false);

        String[] rewardItems;
        int[] iconsArray;
        // With the referral programme active the lower list has six rows including share;
        // otherwise five, and onLowerItemClick shifts positions to keep its cases aligned.
        if (profile.isRefferalProgramActive == 1) {
            rewardItems = getResources().getStringArray(R.array.lower_drawer_items);
            iconsArray = new int[]{R.mipmap.ic_android, R.mipmap.ic_term, R.mipmap.ic_contact,
                    R.mipmap.ic_rateservz, R.drawable.ic_baseline_share_24, R.mipmap.ic_logout};

        } else {
            rewardItems = getResources().getStringArray(R.array.lower_drawer_items_wo_refer);
            iconsArray = new int[]{R.mipmap.ic_android, R.mipmap.ic_term, R.mipmap.ic_contact,
                    R.mipmap.ic_rateservz, R.mipmap.ic_logout};
        }

        binding.recyclerListRv.setAdapter(new LowerMenuAdapter(this, rewardItems, iconsArray));
    }

    /**
     * Values 0–2 open the MyJobsFragment tab with the same index, 3 opens job alerts and -1 opens
     * home; any other value opens nothing.
     */
    private void openSavedSetting() {
        switch (settingId) {
            case -1:
                openHomeFragment();
                break;
            case 0:
                openTab(0);
                break;
            case 1:
                openTab(1);
                break;
            case 2:
                openTab(2);
                break;
            case 3:
                openDefaultFragment();
                break;
        }
    }

    /**
     * When no installed app can view the URI, the ActivityNotFoundException is swallowed and
     * nothing happens.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {

        }

    }

    private void resetTabIcons() {
        binding.homeIV.setImageResource(R.mipmap.ic_home_selected);
        binding.jobIV.setImageResource(R.mipmap.ic_job_selected);
        binding.docIV.setImageResource(R.mipmap.ic_selected_doc);
        binding.notificationIV.setImageResource(R.mipmap.ic_bell_selected);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarTB);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Builds a long link carrying the user id and referral amount as query parameters and asks
     * Firebase Dynamic Links for a short form. Only on success is the short link sent as plain
     * text through ACTION_SEND; a failed task does nothing. The listener is tied to this activity,
     * so it stops once the activity stops.
     */
    private void shareReferralLink() {
        UserProfile profile = getUserProfile();
        DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        linkBuilder.setLink(Uri.parse("https://www.acmelabs.example?reffererUserId=" + profile.userId + "&referralAmount=" + profile.refferalAmount));
        linkBuilder.setDomainUriPrefix("https://referandearn.acmelabs.example");
        linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        linkBuilder.setIosParameters(new DynamicLink.IosParameters.Builder("com.acmelabs.ios").build());
        linkBuilder.buildShortDynamicLink().addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    Uri shortLink = task.getResult().getShortLink();
                    task.getResult().getPreviewLink();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }
        });
    }

    /**
     * Keeping the dialog in messageDialog lets a later timer message dismiss it before showing its
     * own.
     */
    private void showMessageDialog(final Bundle bundle) {
        final String message = bundle.getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_message);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        messageDialog = builder.create();
        messageDialog.setIcon(R.mipmap.warning);
        messageDialog.show();
    }

    @Override
    public void onCallbackEvent(String string, int type) {

    }

    /**
     * The profile and the "role_id" preference are saved before switching screens; role 2 opens
     * the customer main screen, any other role the provider main screen.
     */
    private void onUserLoaded(UserProfile profile) {
        saveUserProfile(profile);
        prefs.putInt("role_id", profile.roleId);

        if (profile.roleId == 2) {
            openCustomerMain();
        } else {
            openProviderMain();
        }
    }

    /**
     * Not cancelable, so only one of the two buttons closes it; "update" opens the store URL
     * stored in the user profile.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        DialogMessageBindingImpl dialogMessageBindingImpl = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.update_template, null, false);
        dialogMessageBindingImpl.bodyText.setText(getString(R.string.update_version_txt));
        builder.setView(dialogMessageBindingImpl.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.update), (dialog, which) -> {
            dialog.dismiss();
            openUrl(getUserProfile().androidStoreRatingUrl);
        });
        builder.setNegativeButton(getString(R.string.later), (dialog1, which) -> dialog1.dismiss());
        builder.show();
    }

    /**
     * Positions follow the upper drawer list. Position 1 resets the chat store first, then
     * switches role online through the update-profile request, or offline by setting the cached
     * profile's roleId to 2 when isCustomer is set. The drawer closes whichever row was tapped.
     */
    public void onSettingItemClick(int position) {
        switch (position) {
            case 0:
                replaceFragment(new ProfileFragment());
                break;
            case 1:
                chatStore.reset();
                if (isNetworkAvailable())
                    updateUserRole();
                else if (isCustomer) {
                    UserProfile profile = getUserProfile();
                    profile.roleId = 2;
                    onUserLoaded(profile);
                } else {
                    showMessage(getString(R.string.customer_data_unavailable));
                }
                break;
            case 2:
                replaceFragment(new ChangeContactFragment());
                break;
            case 3:
                replaceFragment(new ChangeAddressFragment());
                break;
        }
        binding.drawerLayout.closeDrawers();
    }

    public void onLowerItemClick(int position) {
        Bundle bundle = new Bundle();
        // Without the referral row the list has five entries, so a tap at position 4 (logout)
        // becomes 5 and reaches the logout case; with referral active, positions 0–5 pass
        // unchanged.
        if (position >= 4 && getUserProfile().isRefferalProgramActive != 1) position++;
        switch (position) {
            case 0:
                bundle.putString("title", getString(R.string.about_kabo));
                bundle.putInt("type", 3);
                replaceFragmentWithArgs(new AboutFaqFragment(), bundle);
                break;
            case 1:
                bundle.putString("title", getString(R.string.terms_and_service));
                bundle.putInt("type", 4);
                replaceFragmentWithArgs(new AboutFaqFragment(), bundle);
                break;
            case 2:
                bundle.putString("title", getString(R.string.contact_us));
                bundle.putInt("type", 5);
                replaceFragmentWithArgs(new AboutFaqFragment(), bundle);
                break;
            case 3:
                openUrl(getUserProfile().androidStoreRatingUrl);
                break;
            case 4:
                // Sharing needs the network; an offline tap only closes the drawer.
                if (isNetworkAvailable())
                    shareReferralLink();
                break;
            case 5:
                // Online, logout goes through the API call; offline, the local logout runs
                // directly.
                if (isNetworkAvailable())
                    logoutApi();
                else
                    performLogout();
                break;
        }
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Lets a fragment mute the next notification intent it expects to trigger itself.
     */
    public void setSuppressNextReload(boolean suppressNextReload) {
        this.suppressNextReload = suppressNextReload;
    }

    /**
     * showBackIcon shows or hides the whole action bar, not just its icon, and
     * showNotificationIcon toggles the home logo; the toolbar background is reset on every call.
     */
    public void setHeaderState(boolean showBackIcon, String subTitle, boolean showNotificationIcon) {
        if (getSupportActionBar() != null) {
            if (showBackIcon)
                getSupportActionBar().show();
            else
                getSupportActionBar().hide();
        }
        binding.homeLogoIV.setVisibility(showNotificationIcon ? View.VISIBLE : View.GONE);
        binding.titleTV.setText(subTitle);
        binding.toolbarTB.setBackground(getResources().getDrawable(R.drawable.curve));
    }

    @SuppressLint("SetTextI18n")
    public void updateUnreadBadge(String count) {
        // Null or "0" hides the badge; otherwise counts below 50 show as they are and larger ones
        // show a fixed string, so "12" shows 12 and "73" shows the capped text. Non-numeric text
        // makes Integer.parseInt throw.
        if (count == null || count.equalsIgnoreCase("0")) {
            binding.notiCountTV.setVisibility(View.GONE);
        } else {
            binding.notiCountTV.setVisibility(View.VISIBLE);
            if (Integer.parseInt(count) < 50) {
                binding.notiCountTV.setText(count);
            } else {
                binding.notiCountTV.setText(getString(R.string.fifty_));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindUserProfile() {
        UserProfile profile = getUserProfile();
        binding.navigationContent.phoneTV.setText(profile.contactNo);
        if (profile.city != null && !profile.city.equalsIgnoreCase("")) {
            // Only the first letter is upper-cased, so "springfield" shows as "Springfield"; an
            // empty or null city leaves the previous text in place.
            String cityCamelCase = profile.city.substring(0, 1).toUpperCase() + profile.city.substring(1);
            binding.navigationContent.locationTV.setText(cityCamelCase);
            binding.navigationContent.locationTV.setSelected(true);
        }
        binding.navigationContent.nameTV.setText(profile.fullName);
        binding.navigationContent.profilePicCIV.setBackground(null);
        // Clearing any pending Glide request on the view first keeps a previous load from landing
        // on it after the new one.
        Glide.with(this).clear(binding.navigationContent.profilePicCIV);
        if (profile.profilePic != null) {
            RequestOptions options = new RequestOptions().dontAnimate().skipMemoryCache(false).placeholder(R.mipmap.ic_default_user).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> builder = Glide.with(this).load(profile.profilePic);
            builder.apply(options);
            builder.into(binding.navigationContent.profilePicCIV);
        } else
            Glide.with(this).clear(binding.navigationContent.profilePicCIV);
        // avgRating itself must be non-null here; the average is parsed as a float for the star
        // bar and left unchanged when absent.
        if (profile.avgRating.averageRating != null)
            binding.navigationContent.ratingRB.setStar(Float.parseFloat(profile.avgRating.averageRating));

        if (profile.avgRating.reviewCount != null) {
            // The review text appears only for a count above zero, combining the number with the
            // plural form of the review word for that count.
            if (Integer.parseInt(profile.avgRating.reviewCount) > 0) {
                binding.navigationContent.countTV.setText(profile.avgRating.reviewCount + " " + getResources().getQuantityString(R.plurals.review, Integer.valueOf(profile.avgRating.reviewCount)));
            }
        }
        // A verified flag of 1 adds a checkmark at the end of the name with 20 pixels of padding;
        // any other value clears the end drawable.
        if (profile.isVerified == 1) {
            binding.navigationContent.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.checkmark, 0);
            binding.navigationContent.nameTV.setCompoundDrawablePadding(20);
        } else {
            binding.navigationContent.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onApiResponse(String endpoint, String message, boolean isSuccess, JSONObject response) {
        super.onApiResponse(endpoint, message, isSuccess, response);
        try {
            // Only update-profile replies are handled here; a status of 200 turns "detail" into a
            // UserProfile via Gson, and a missing key throws JSONException, which ends handling
            // silently.
            if (response.getString("url").equalsIgnoreCase("api/user/update-profile")) {
                if (response.getInt("status") == 200) {
                    JSONObject data = response.getJSONObject("detail");
                    onUserLoaded(new Gson().fromJson(data.toString(), UserProfile.class));
                } else
                    showMessage(response.getString("error"));
            }
        } catch (JSONException ignored) {

        }
    }

    @Override
    public void onPermissionGranted(int permissionId) {
        showMessage(getString(R.string.after_permission));
    }

    @Override
    public void onPermissionDenied(int permissionId) {

    }

    @Override
    public void onBackPressed() {
        // Checks run in order: an open drawer is closed first, and only then is back decided by
        // the type of fragment in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragment instanceof ServiceHomeFragment) {
            handleBackPress();
        } else if (fragment instanceof NotificationFragment || fragment instanceof MyJobsFragment || fragment instanceof JobAlertsFragment) {
            openProviderMain();
        } else if (fragment instanceof RatingListFragment) {
            // Set before reopening the main screen so a later back from ChooseCompanyFragment does
            // not trigger the role switch.
            returnedFromProfile = true;
            openProviderMain();
        } else if (fragment instanceof ChooseCompanyFragment && !returnedFromProfile) {
            if (isNetworkAvailable())
                updateUserRole();
            else if (isCustomer) {
                UserProfile profile = getUserProfile();
                profile.roleId = 2;
                onUserLoaded(profile);
            } else {
                showMessage(getString(R.string.customer_data_unavailable));
            }
        } else {
            hideKeyboard();
            // For any other fragment the keyboard is hidden, then one back-stack entry is popped,
            // or the provider main screen reopens when the stack is empty.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                openProviderMain();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The home tab replaces the container only when it does not already hold a
        // ServiceHomeFragment; the other three tabs replace it without a back-stack entry, so back
        // from them goes through onBackPressed to the provider main screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crossIV:
                binding.drawerLayout.closeDrawers();
                break;
            case R.id.homeFL:
                selectBottomTab(0);
                if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ServiceHomeFragment)) {
                    replaceFragment(new ServiceHomeFragment());
                }
                break;
            case R.id.jobFL:
                selectBottomTab(1);
                binding.bottomIconLL.setVisibility(View.VISIBLE);
                replaceFragmentOptionalBackStack(new MyJobsFragment(), false);
                break;
            case R.id.docFL:
                selectBottomTab(2);
                binding.bottomIconLL.setVisibility(View.VISIBLE);
                replaceFragmentOptionalBackStack(new JobAlertsFragment(), false);
                break;
            case R.id.notificationFL:
                selectBottomTab(3);
                binding.bottomIconLL.setVisibility(View.VISIBLE);
                replaceFragmentOptionalBackStack(new NotificationFragment(), false);
                break;
            case R.id.countTV:
                Bundle bundle = new Bundle();
                bundle.putInt("id", getUserProfile().userId);
                replaceFragmentWithArgs(new RatingListFragment(), bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews and setupDrawerMenus, which use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.service_provider_main_activity);
        try {
            setupViews();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setupDrawerMenus();
        boolean openNotification = getIntent().getBooleanExtra("openNotification", false);
        boolean hasService = getIntent().getBooleanExtra("hasService", false);
        // Without "hasService" the first screen is ChooseCompanyFragment; with it, a profile with
        // a non-blank name goes to the saved setting, otherwise to the profile screen.
        returnedFromProfile = hasService;
        if (hasService) {
            settingId = getIntent().getIntExtra("settingId", -1);
            if (getUserProfile().fullName != null && getUserProfile().fullName.trim().length() > 0) {
                openSavedSetting();
            } else {
                replaceFragment(new ProfileFragment());
            }
        } else
            replaceFragment(new ChooseCompanyFragment());

        // A launch-intent notification is handled after the first screen is chosen, so its
        // navigation replaces that screen.
        if (getIntent().getBundleExtra("detail") != null)
            handleNotificationIntent(getIntent(), false);

        // "to_id" is reset to the string "0" each time the activity is created.
        prefs.putString("to_id", String.valueOf(0));

        // Runs last, so a request to open notifications wins over both the first screen and any
        // notification routing above.
        if (openNotification) {
            selectBottomTab(3);
            binding.bottomIconLL.setVisibility(View.VISIBLE);
            replaceFragmentOptionalBackStack(new NotificationFragment(), false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if ((fragment instanceof ServiceHomeFragment) || (fragment instanceof NotificationFragment) || (fragment instanceof MyJobsFragment) || (fragment instanceof JobAlertsFragment)) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_drawer);
            binding.bottomIconLL.setVisibility(View.VISIBLE);
        } else {
            binding.bottomIconLL.setVisibility(View.GONE);
            drawerToggle.setDrawerIndicatorEnabled(false);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_white_back);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the drawer indicator enabled the toggle consumes the home tap; when it is disabled,
        // the home tap is treated as back.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The "foreground_notification" preference is false whenever the activity is not resumed,
        // and the receiver is removed at the same moment.
        prefs.putBoolean("foreground_notification", false);
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(displayMessageReceiver);
        } catch (IllegalArgumentException ignored) {

        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        // The error code and raw response text are appended to the failure message shown to the
        // user.
        showMessage(getString(R.string.payment_failed) + " " + code + " " + response);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // A payment result is forwarded only when the home fragment is in the container; otherwise
        // it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ServiceHomeFragment) {
            ((ServiceHomeFragment) fragment).onPaymentSuccess(paymentId);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the drawer indicator match whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the stopped state clears every notification the app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: the preference is true and the receiver registered only while the
        // activity is resumed.
        prefs.putBoolean("foreground_notification", true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mibetro.DISPLAY_MESSAGE");
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(displayMessageReceiver, filter);
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * Lets fragments resync the bottom-bar icons with the container; a fragment outside the four
     * tab types leaves the icons as they were.
     */
    public void updateBottomTabSelection() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ServiceHomeFragment) {
            selectBottomTab(0);
        } else if (fragment instanceof MyJobsFragment) {
            selectBottomTab(1);
        } else if (fragment instanceof JobAlertsFragment) {
            selectBottomTab(2);
        } else if (fragment instanceof NotificationFragment) {
            selectBottomTab(3);
        }
    }
}
