/*
 * Runs the customer side of the app: a side drawer, a bottom tab bar and one fragment container
 * that the screens are swapped into. onCreate builds the drawer and toolbar, picks a starting
 * screen from the launch intent's settingId, then routes any push payload in the "detail" bundle
 * through handleNotificationIntent. While the activity is resumed, that handler also receives
 * payloads by local broadcast. Server replies reach onApiResponse keyed by their "url" field and
 * drive role switching, job completion and disputes. The jobId field carries a job across the
 * asynchronous dispute request, and dialog buttons hand their clicks to small listener classes
 * that call back into the activity.
 */
package com.mibetro.activity.mainActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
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
import com.mibetro.utils.ApiClient;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.AbstractDisputeBinding;
import app.ui.binding.DialogMessageBindingImpl;
import app.ui.binding.DrawerMainBinding;
import app.ui.binding.SummaryBinding;
import app.account.ChangeAddressFragment;
import app.account.ChangeContactFragment;
import app.account.ChatFragment;
import app.account.AboutFaqFragment;
import app.account.NotificationFragment;
import app.account.ProfileFragment;
import app.data.model.parcel.UserProfile;
import app.jobs.ui.LowerMenuAdapter;
import app.customer.jobs.HomeFragment;
import app.customer.jobs.JobOffersFragment;
import app.customer.jobs.JobProposalsFragment;
import app.customer.jobs.MyJobsFragment;
import app.customer.jobs.RateJobFragment;
import app.customer.jobs.SearchFragment;
import app.jobs.adapter.MainMenuAdapter;
import app.job.model.JobPost;
import app.job.model.JobOffer;
import app.net.request.params.MultipartBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Acts as the permission and API-response callback for its helpers. The permission-denied and
 * onCallbackEvent methods here are empty.
 */
public class CustomerMainActivity extends BaseActivity implements BaseActivity.PermissionCallback, ActivityResultHelper.ImagePickCallback, ApiClient.ResponseCallback {

    private DrawerMainBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Kept so that a newer check-user-details payload can dismiss the dialog that is still open
     * before showing its own.
     */
    private AlertDialog userDetailsDialog;
    /**
     * In this class it is read only by the offline branch of the role switch in
     * onDrawerItemSelected.
     */
    boolean isServiceProvider;
    /**
     * Launch-intent extra that chooses the first screen in openInitialTab. It defaults to -1 when
     * absent, which shows home.
     */
    private int settingId = -1;
    /**
     * Starts as the launch extra "jobId" (or -1). submitDispute overwrites it, so the dispute
     * reply can send its follow-up completion call for the same job. The switch-role dialog
     * listeners also receive it.
     */
    private int jobId;

    /**
     * Registered in onResume and removed in onPause, so only payloads broadcast while the activity
     * is visible arrive here, with isForeground set to true.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNotificationIntent(intent, true);
        }
    };

    // Compares the built-in version with the one scraped from the store page
    private String checkAppVersion(String androidStoreRatingUrl) {
        // Built from fixed literals. setupDrawer shows it in the drawer footer.
        String currentVersion = "2.0.25" + " - " + 28;
        // The store page is fetched off the main thread, which may not use the network; the
        // comparison and any prompt run back on the main thread.
        new Thread(() -> {
            String newVersion;
            try {
                // The stored URL must already carry a query string, because the language parameter
                // is appended with an ampersand.
                Connection connection = Jsoup.connect(androidStoreRatingUrl + "&hl=en");
                // Jsoup timeouts are in milliseconds, so a page that has not answered after 30
                // seconds lands in the catch below.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                // Reads the own text of the eighth element matching the selector. If the page has
                // fewer matches, get throws and the catch handles it like any other failure.
                newVersion = connection.get().select(".hAyfc .htlgb").get(7).ownText();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether network, parsing or index, leaves the version null, and the
                // main-thread check then shows no prompt.
                newVersion = null;
            }
            // newVersion is assigned in both the try and the catch, so it is not effectively
            // final. This copy is what lets the lambda below capture it.
            String storeVersion = newVersion;
            runOnUiThread(() -> {
                // Versions are compared as the integer formed by their digits alone. "2.0.25"
                // becomes 2025, so a store value of "2.0.26" gives 2026, which is greater and opens
                // the update dialog. A store value with no digits shows no prompt.
                int installedVersion = Integer.parseInt("2.0.25".replaceAll("[\\D]", ""));
                if (storeVersion != null && storeVersion.matches(".*\\d.*")) {
                    int storeVersionNumber = Integer.parseInt(storeVersion.replaceAll("[\\D]", ""));
                    // The fetch can finish after the user has left. The isFinishing check keeps
                    // the dialog from being shown on an activity that is closing.
                    if (storeVersionNumber > installedVersion && !isFinishing()) {
                        showUpdateDialog();
                    }
                }
            });
        }).start();
        // The display string is returned whether or not the store lookup succeeds.
        return currentVersion;
    }

    /**
     * Routes a push payload to a screen or dialog. isForeground is true when the payload arrives by
     * local broadcast while the activity is visible, and false when it arrives through the launch
     * intent in onCreate.
     */
    private void handleNotificationIntent(Intent intent, boolean isForeground) {
        // Every payload field is read from this bundle as a string, and numeric fields are parsed
        // where they are used. A missing or non-numeric value there throws NumberFormatException.
        Bundle bundle = intent.getBundleExtra("detail");

        // Without a session the payload is dropped entirely, including its unread count.
        if (apiService.getSession() == null)
            return;

        // The count comes in the "detail" bundle, with the rest of the payload.
        if (bundle.containsKey("unread_count")) {
            // The count goes both to the badge and into the stored profile, so later profile reads
            // see the same number.
            showUnreadBadge((String) bundle.get("unread_count"));
            UserProfile profile = getUserProfile();
            profile.unreadCount = (String) bundle.get("unread_count");
            saveUserProfile(profile);
        }

        String action = (String) bundle.get("action");
        String controller = (String) bundle.get("controller");
        // A payload without a controller stops here, after the badge update.
        if (controller == null)
            return;
        switch (controller) {
            case "chat":
                // The chat opens only for a payload that launched the activity. A send-message
                // broadcast received in the foreground only updates the badge above.
                if (action != null && action.equalsIgnoreCase("send-message") && !isForeground) {
                    String from_id = bundle.getString("from_id");
                    String from_name = bundle.getString("from_name");
                    String from_image = bundle.getString("from_image");
                    String chat_id = bundle.getString("id");
                    openChatScreen(from_id, from_name, from_image, chat_id);

                }
                break;
            case "bids":
                // "add" opens the offers list, and "accept" opens the proposals for the given job
                // and state. Any other action falls back to openCustomerMain.
                if (action != null && action.equalsIgnoreCase("add")) {
                    openBidsScreen();
                } else {
                    if (action != null && action.equalsIgnoreCase("accept")) {
                        String job_id = bundle.getString("id");
                        String state = bundle.getString("state");
                        openBidDetail(job_id, state);
                    } else {
                        openCustomerMain();
                    }
                }
                break;
            case "timer":
                if (action != null && action.equalsIgnoreCase("check-user-details")) {
                    // Only one user-details alert is shown at a time. The older one is closed
                    // before the new message is displayed.
                    if (userDetailsDialog != null && userDetailsDialog.isShowing()) {
                        userDetailsDialog.dismiss();
                    }
                    showUserDetailsDialog(bundle);
                } else {
                    if (action != null && action.equalsIgnoreCase("send-job-notification")) {
                        openBidsScreen();
                    } else {
                        openCustomerMain();
                    }
                }
                break;
            case "jobs":
                // With state "3" the rating screen opens for a JobOffer built from the payload.
                // Otherwise the yes/no completion dialog appears. For example, id "12", state "1"
                // and payment_type "2" give a dialog for job 12 whose "no" button opens the
                // dispute form.
                if (action != null && action.equalsIgnoreCase("complete")) {
                    int job_id = Integer.parseInt(bundle.getString("id"));
                    int paymentType = 0;
                    // An absent payment_type stays 0, so the dialog's "no" button sends response 4
                    // at once instead of asking for a reason.
                    if (bundle.containsKey("payment_type")) {
                        paymentType = Integer.parseInt(bundle.getString("payment_type"));
                    }

                    // The state is parsed only when present. A missing state always leads to the
                    // completion dialog.
                    if (bundle.getString("state") != null && Integer.parseInt(bundle.getString("state")) == 3) {
                        JobOffer jobPost = new JobOffer();
                        jobPost.jobId = job_id;

                        UserProfile profile = new UserProfile();
                        // Without from_id, the creator's userId keeps its default value.
                        if (bundle.getString("from_id") != null)
                            profile.userId = Integer.parseInt(bundle.getString("from_id"));
                        jobPost.createdBy = profile;
                        Bundle args = new Bundle();
                        args.putParcelable("data", jobPost);
                        replaceFragmentWithArgs(new RateJobFragment(), args);
                    } else showJobCompletionDialog(job_id, paymentType);

                } else {
                    if (action != null && action.equalsIgnoreCase("add")) {
                        Integer.parseInt(bundle.getString("role_id"));
                        // The switch-to-provider prompt appears only when the payload's
                        // unread_count is above zero. For example, "0" shows nothing and "2" shows
                        // the dialog.
                        int unreadCount = Integer.parseInt(bundle.getString("unread_count"));
                        if (unreadCount > 0) {
                            showSwitchToProviderDialog();
                        }
                    }
                }
                break;
            case "dispute-service":
                // A dispute-service update takes the same path as a jobs "complete" payload: the
                // rating screen for state 3, otherwise the completion dialog.
                if (action != null && action.equalsIgnoreCase("update")) {
                    int job_id = Integer.parseInt(bundle.getString("id"));
                    int paymentType = 0;
                    if (bundle.containsKey("payment_type")) {
                        paymentType = Integer.parseInt(bundle.getString("payment_type"));
                    }

                    if (bundle.getString("state") != null && Integer.parseInt(bundle.getString("state")) == 3) {
                        JobOffer jobPost = new JobOffer();
                        jobPost.jobId = job_id;

                        UserProfile profile = new UserProfile();
                        if (bundle.getString("from_id") != null)
                            profile.userId = Integer.parseInt(bundle.getString("from_id"));
                        jobPost.createdBy = profile;
                        Bundle args = new Bundle();
                        args.putParcelable("data", jobPost);
                        replaceFragmentWithArgs(new RateJobFragment(), args);
                    } else showJobCompletionDialog(job_id, paymentType);

                }
                break;
            case "payment-transaction":
                // && binds tighter than ||, so this is true for "payment-online" or "update". Both
                // this branch and the dispute-request branch clear all notifications and open jobs
                // tab 1.
                if (action != null && action.equalsIgnoreCase("payment-online") || action != null && action.equalsIgnoreCase("update")) {
                    cancelNotifications();
                    openJobsTab(1);
                } else {
                    if (action != null && action.equalsIgnoreCase("dispute-request")) {
                        cancelNotifications();
                        openJobsTab(1);
                    }
                }
                break;
            case "job-delivery":
                // Delivery-status payloads act only when they launched the activity. In the
                // foreground they are ignored.
                if (action != null && action.equalsIgnoreCase("delivery-status"))
                    if (!isForeground)
                        openJobsTab(1);
                break;
        }
    }

    /**
     * Clears every notification this app has posted. It runs on onRestart and for payment
     * payloads.
     */
    private void cancelNotifications() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancelAll();
    }

    /**
     * Stores the dialog in userDetailsDialog so that the next check-user-details payload can close
     * it.
     */
    private void showUserDetailsDialog(Bundle bundle) {
        String msg = bundle.getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_message));
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        userDetailsDialog = builder.create();
        userDetailsDialog.setIcon(R.mipmap.warning);
        userDetailsDialog.show();
    }

    /**
     * Saves the profile and mirrors its role in prefs before navigating. Role 2 stays on the
     * customer side through openCustomerMain, and any other role opens the provider activity
     * without jumping to notifications. Both the online update-profile reply and the offline
     * switch end here.
     */
    private void applyUserData(UserProfile profile) {
        saveUserProfile(profile);
        prefs.putInt("role_id", profile.roleId);
        if (profile.roleId == 2)
            openCustomerMain();
        else
            openServiceProvider(profile.hasServices, false);
    }

    /**
     * Not cancelable, so the user must choose. "Update" opens the stored store URL through
     * openUrl, and "later" only closes the dialog.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        DialogMessageBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.update_template, null, false);
        binding.bodyText.setText(getString(R.string.update_version_txt));
        builder.setView(binding.getRoot());
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.update), (dialog, which) -> {
            dialog.dismiss();
            openUrl(getUserProfile().androidStoreRatingUrl);
        });
        builder.setNegativeButton(getString(R.string.later), (dialog, which) ->
                dialog.dismiss());
        builder.show();
    }

    /**
     * Used by push payloads. openBidsList below does the same for settingId 3.
     */
    private void openBidsScreen() {
        replaceFragment(new JobOffersFragment());
    }

    /**
     * MyJobsFragment reads the tab index from "currentItem". This class passes 0, 1 and 2.
     */
    private void openJobsTab(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentItem", pos);
        replaceFragmentWithArgs(new MyJobsFragment(), bundle);
    }

    private void openBidsList() {
        replaceFragment(new JobOffersFragment());
    }

    /**
     * Replaces the container without adding to the back stack, with slide animations. Back
     * handling uses it as the fallback screen.
     */
    public void showHomeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.container, new HomeFragment());
        transaction.commit();
    }

    /**
     * Starts the provider activity with its flags. This method does not finish the current
     * activity.
     */
    public void openServiceProvider(boolean hasService, boolean goToNotifications) {
        Intent intent = new Intent(CustomerMainActivity.this, ServiceProviderMainActivity.class);
        intent.putExtra("hasService", hasService);
        intent.putExtra("openNotification", goToNotifications);
        startActivity(intent);
    }

    /**
     * Both strings are parsed before the proposals screen opens, so a null or non-numeric id or
     * state throws here.
     */
    public void openBidDetail(String job_id, String state) {
        JobPost jobPost = new JobPost();
        jobPost.jobId = Integer.parseInt(job_id);
        jobPost.stateId = Integer.parseInt(state);

        Bundle args = new Bundle();
        args.putParcelable("data", jobPost);
        replaceFragmentWithArgs(new JobProposalsFragment(), args);
    }


    /**
     * When no installed app can view the link, the ActivityNotFoundException is swallowed and
     * nothing happens.
     */
    private void openUrl(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }


    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        showMessage(getString(R.string.after_permission));
    }

    @Override
    public void onCallbackEvent(String fromClass, int event) {

    }

    /**
     * All four icons are reset first, so exactly the chosen tab shows its alternate resource. A
     * position outside 0 to 3 leaves every tab reset.
     */
    private void selectBottomTab(int position) {
        resetTabIcons();
        switch (position) {
            case 0:
                binding.homeIcon.setImageResource(R.mipmap.ic_home);
                break;
            case 1:
                binding.jobIcon.setImageResource(R.mipmap.ic_job);
                break;
            case 2:
                binding.offerIcon.setImageResource(R.mipmap.ic_doc);
                break;
            case 3:
                binding.bellIcon.setImageResource(R.mipmap.ic_bell);
                break;
        }
    }

    private void resetTabIcons() {
        binding.homeIcon.setImageResource(R.mipmap.ic_home_selected);
        binding.jobIcon.setImageResource(R.mipmap.ic_job_selected);
        binding.offerIcon.setImageResource(R.mipmap.ic_selected_doc);
        binding.bellIcon.setImageResource(R.mipmap.ic_bell_selected);
    }

    /**
     * isBack shows the action bar and false hides it. The right-hand logo, the title and the
     * curved background are applied on every call.
     */
    public void updateToolbar(boolean isBack, String title, boolean showIconRight) {
        if (getSupportActionBar() != null) {
            if (isBack) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
        binding.homeLogoIcon.setVisibility(showIconRight ? View.VISIBLE : View.GONE);
        binding.titleText.setText(title);
        binding.toolbar.setBackground(getResources().getDrawable(R.drawable.curve));
    }

    /**
     * Order matters: an open drawer closes first. Home defers to the base class's handleBackPress,
     * notifications and jobs return to home, and any other screen pops the back stack or falls
     * back to home when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.container);

        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else if (fr instanceof HomeFragment) {
            handleBackPress();
        } else if (fr instanceof NotificationFragment || fr instanceof MyJobsFragment) {
            showHomeFragment();

        } else {
            hideKeyboard();
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else
                showHomeFragment();
        }
    }

    /**
     * The base class handles the click first. Each tab then highlights its icon and swaps the
     * container, passing false as the back-stack flag of the base helper.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.crossIV:
                binding.drawerLayout.closeDrawers();
                break;

            case R.id.homeFL:
                selectBottomTab(0);
                Fragment fr = getSupportFragmentManager().findFragmentById(R.id.container);
                // Tapping home while already on home keeps the current fragment instead of
                // recreating it.
                if (!(fr instanceof HomeFragment))
                    replaceFragment(new HomeFragment());
                break;

            case R.id.docFL:
                selectBottomTab(2);
                replaceFragmentOptionalBackStack(new JobOffersFragment(), false);
                break;

            case R.id.jobFL:
                selectBottomTab(1);
                replaceFragmentOptionalBackStack(new MyJobsFragment(), false);
                break;

            case R.id.notificationFL:
                selectBottomTab(3);
                replaceFragmentOptionalBackStack(new NotificationFragment(), false);
                break;
        }
    }

    /**
     * The binding must exist before setupDrawer touches its views. setupDrawer also creates
     * drawerToggle, which onPostCreate and onCreateOptionsMenu both use later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        try {
            setupDrawer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setupDrawerLists();

        // Both extras default to -1 when the launcher did not set them.
        settingId = getIntent().getIntExtra("settingId", -1);
        jobId = getIntent().getIntExtra("jobId", -1);
        getIntent().getIntExtra("state", -1);
        openInitialTab();

        // The launch payload is handled after the initial tab, so the screen it opens replaces the
        // one openInitialTab chose.
        if (getIntent().getBundleExtra("detail") != null) {
            handleNotificationIntent(getIntent(), false);
        }

        prefs.putString("to_id", String.valueOf(0));


    }

    /**
     * -1 shows home, 0 to 2 open the jobs screen at that tab, and 3 opens the offers list. Any
     * other value adds no fragment, so the container stays empty.
     */
    private void openInitialTab() {
        switch (settingId) {
            case -1:
                showHomeFragment();
                break;
            case 0:
                openJobsTab(0);
                break;

            case 1:
                openJobsTab(1);
                break;

            case 2:
                openJobsTab(2);
                break;

            case 3:
                openBidsList();
                break;
        }
    }

    /**
     * Each icon array is matched to its string array by index. The lower list has six entries with
     * the referral row and five without it, which is the layout onLowerDrawerItemSelected corrects
     * for.
     */
    private void setupDrawerLists() {
        UserProfile profile = getUserProfile();
        String[] upper = getResources().getStringArray(R.array.drawer_items);
        int[] pics = {R.mipmap.ic_myprofile, R.mipmap.ic_switch, R.mipmap.ic_changenumber, R.mipmap.ic_location};
        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.menuList.setNestedScrollingEnabled(false);
        binding.menuList.setAdapter(new MainMenuAdapter(this, upper, pics));


        String[] lower;
        int[] pics2;
        if (profile.isRefferalProgramActive == 1) {
            lower = getResources().getStringArray(R.array.lower_drawer_items);
            pics2 = new int[]{R.mipmap.ic_android, R.mipmap.ic_term,
                    R.mipmap.ic_contact, R.mipmap.ic_rateservz,
                    R.drawable.ic_baseline_share_24,
                    R.mipmap.ic_logout};
        } else {
            lower = getResources().getStringArray(R.array.lower_drawer_items_wo_refer);
            pics2 = new int[]{R.mipmap.ic_android, R.mipmap.ic_term,
                    R.mipmap.ic_contact, R.mipmap.ic_rateservz,
                    R.mipmap.ic_logout};
        }


        binding.sideList.setLayoutManager(new LinearLayoutManager(this));
        binding.sideList.setNestedScrollingEnabled(false);
        binding.sideList.setAdapter(new LowerMenuAdapter(this, lower, pics2));
    }

    /**
     * Wires the drawer header and the four bottom panels to onClick, fills the version footer,
     * installs the drawer toggle, registers for API replies, then binds the header and the
     * toolbar.
     */
    private void setupDrawer() throws IOException {
        UserProfile profile = getUserProfile();
        binding.drawerHeader.crossIV.setOnClickListener(this);
        binding.homePanel.setOnClickListener(this);
        binding.docPanel.setOnClickListener(this);
        binding.jobPanel.setOnClickListener(this);
        binding.notificationPanel.setOnClickListener(this);

        // Calling checkAppVersion here also starts the background store check, which may later
        // show the update dialog.
        binding.versionText.setText(String.format("%s\n\u00a92019 Northwind Labs All Right Reserved\n", checkAppVersion(profile.androidStoreRatingUrl)));
        drawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, null, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shift the content along with the sliding drawer
                float moveFactor = (drawerView.getWidth() * slideOffset);
                binding.contentFrame.setTranslationX(moveFactor);
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onDrawerClosed(View drawerView) {
                // Rebuilding the menu reruns onCreateOptionsMenu, which resets the indicator and
                // lock mode for whichever fragment is now shown.
                invalidateOptionsMenu();
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };

        binding.drawerLayout.addDrawerListener(drawerToggle);

        // Registers this activity as the ApiClient singleton's response callback.
        ApiClient.getInstance(this).setCallback(this);
        bindUserHeader();
        setupToolbar();
    }

    private void setupToolbar() {
        // The built-in title is hidden because titleText shows it. Home-as-up is enabled so that
        // the toolbar's home item reaches onOptionsItemSelected.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Whether you can toggle the drawer (and display the toggle indicator) or not
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.container);
        // Top-level screens unlock the drawer, show the drawer icon and show the bottom tabs. Any
        // other screen locks the drawer closed, shows a back arrow and hides the tabs.
        if (fr instanceof HomeFragment || fr instanceof SearchFragment ||
                fr instanceof MyJobsFragment
                || fr instanceof JobOffersFragment
                || fr instanceof NotificationFragment) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_drawer);
            binding.bottomIconPanel.setVisibility(View.VISIBLE);
        } else {
            binding.bottomIconPanel.setVisibility(View.GONE);

            drawerToggle.setDrawerIndicatorEnabled(false);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_white_back);

        }
        return true;
    }

    /**
     * Fills the drawer header from the stored profile. The rating and count views are always
     * hidden for customers.
     */
    public void bindUserHeader() {

        UserProfile profile = getUserProfile();

        binding.drawerHeader.phoneTV.setText(profile.contactNo);
        if (profile.city != null && !profile.city.equalsIgnoreCase("")) {
            // Only the first letter is upper-cased, so "pune" becomes "Pune". A null or empty city
            // leaves the previous text in place.
            String city = (profile.city.substring(0, 1).toUpperCase() + profile.city.substring(1));
            binding.drawerHeader.locationTV.setText(city);
            binding.drawerHeader.locationTV.setSelected(true);
        }
        binding.drawerHeader.nameTV.setText(profile.fullName);
        binding.drawerHeader.profilePicCIV.setBackground(null);
        // The earlier image request is cleared first, so an older load cannot land after this one.
        Glide.with(this).clear(binding.drawerHeader.profilePicCIV);

        if (profile.profilePic != null) {
            RequestOptions options = new RequestOptions().dontAnimate()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ic_default_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // thumbnail(0.5f) shows a half-size version first, while the default-user placeholder
            // covers the wait.
            Glide.with(CustomerMainActivity.this)
                    .load(profile.profilePic)
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(binding.drawerHeader.profilePicCIV);
        } else
            Glide.with(this).clear(binding.drawerHeader.profilePicCIV);

        binding.drawerHeader.ratingRB.setVisibility(View.GONE);
        binding.drawerHeader.ratingTV.setVisibility(View.GONE);
        binding.drawerHeader.countTV.setVisibility(View.GONE);


    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the activity state is restored, so the drawer indicator matches whether the
        // drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer
        if (drawerToggle.onOptionsItemSelected(item)) return true;
        // On locked screens the toggle's indicator is disabled, so it does not consume the home
        // item, and home then acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The flag is kept in step with the receiver registration: false here and true in
        // onResume.
        prefs.putBoolean("foreground_notification", false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @SuppressLint("SetTextI18n")
    public void showUnreadBadge(String unreadCount) {
        // A null or "0" count hides the badge. Below 50 the number is shown, and 50 or more shows
        // the fifty_ text. For example, "7" shows 7 and "120" shows the capped text. Any other
        // non-numeric value throws.
        if (unreadCount != null && !unreadCount.equalsIgnoreCase("0")) {
            binding.notiCountText.setVisibility(View.VISIBLE);
            if (Integer.parseInt(unreadCount) < 50)
                binding.notiCountText.setText(unreadCount);
            else
                binding.notiCountText.setText(R.string.fifty_);
        } else {
            binding.notiCountText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the app's notifications whenever the activity comes back from being stopped.
        cancelNotifications();
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs.putBoolean("foreground_notification", true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mibetro.DISPLAY_MESSAGE");
        // Only broadcasts with this action reach handleNotificationIntent.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, intentFilter);
    }

    /**
     * Positions follow the upper drawer array: 0 is the profile, 1 the role switch, 2 the contact
     * change and 3 the address change. The drawer closes after any choice.
     */
    public void onDrawerItemSelected(int pos) {

        switch (pos) {
            case 0:
                replaceFragment(new ProfileFragment());
                break;

            case 1:
                // The session is reset before the role change. Online, the server decides the role
                // through updateUserRole; offline, the switch to role 3 happens locally only when
                // isServiceProvider is set.
                chatStore.resetSession();
                if (isNetworkAvailable()) {
                    updateUserRole();
                } else {
                    if (isServiceProvider) {
                        UserProfile user = getUserProfile();
                        user.roleId = 3;
                        applyUserData(user);
                    } else {
                        showMessage(getString(R.string.app_offline));
                    }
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

    private void updateUserRole() {
        // Asks the server for role 3. The reply comes back to onApiResponse under this URL and is
        // applied there through applyUserData.
        MultipartBuilder params = new MultipartBuilder();
        params.putInt("User[role_id]", 3);
        apiService.request("api/user/update-profile", params, this, 1500);
    }


    /**
     * The chat fragment is added on top of the current one rather than replacing it. Its job_id
     * argument is the payload's "id", parsed as an int.
     */
    private void openChatScreen(String from_id, String from_name, String from_image, String chat_id) {
        UserProfile profile = new UserProfile();
        profile.userId = Integer.parseInt(from_id);
        profile.fullName = from_name;
        profile.profilePic = from_image;

        Bundle args = new Bundle();
        args.putParcelable("data", profile);
        args.putInt("job_id", Integer.parseInt(chat_id));
        addFragment(new ChatFragment(), args, R.id.container);
    }

    /**
     * Positions follow the lower drawer string array with the referral row (without it, rows from 4
     * on count one further): 0 to 2 open info pages of types 3, 4 and 5; 3 opens the store URL; 4
     * shares the referral link; and 5 logs out.
     */
    public void onLowerDrawerItemSelected(int pos) {

        Bundle bundle = new Bundle();
        // For example, without the referral row the tapped position 4 is the logout row, and it
        // becomes 5.
        if (pos >= 4 && getUserProfile().isRefferalProgramActive != 1) pos++;
        switch (pos) {
            case 0:

                bundle.putString("title", getString(R.string.about_kabo));
                bundle.putInt("type", 3);
                replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.container);

                break;
            case 1:
                bundle.putString("title", getString(R.string.terms_and_service));
                bundle.putInt("type", 4);
                replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.container);

                break;

            case 2:


                bundle.putString("title", getString(R.string.contact_us));
                bundle.putInt("type", 5);
                replaceFragmentInContainer(new AboutFaqFragment(), bundle, R.id.container);

                break;
            case 3:
                openUrl(getUserProfile().androidStoreRatingUrl);

                break;
            case 4:
                // Sharing needs the network to build the link. Offline, the tap only closes the
                // drawer.
                if (isNetworkAvailable()) {
                    shareReferralLink();
                }
                break;

            case 5:
                // Online, logout goes through the API. Offline, performLogout runs locally.
                if (isNetworkAvailable()) {
                    logoutApi();
                } else {
                    performLogout();
                }

                break;
            default:
                break;
        }
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Builds a link that carries the user's id and referral amount as query parameters, and asks
     * Firebase Dynamic Links for a short form. The listener is tied to this activity, so it is
     * dropped if the activity stops first. On success the short link is offered through a
     * plain-text ACTION_SEND. On failure nothing is shown.
     */
    private void shareReferralLink() {

        UserProfile profile = getUserProfile();
        DynamicLink.Builder dynamicLinkParameters = FirebaseDynamicLinks.getInstance().createDynamicLink();

        dynamicLinkParameters.setLink(Uri.parse("https://www.northwind.example?" + "reffererUserId=" + profile.userId + "&referralAmount=" + profile.refferalAmount));
        dynamicLinkParameters.setDomainUriPrefix("https://refer.northwind.example");
        dynamicLinkParameters.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        dynamicLinkParameters.setIosParameters(new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID").build());
        dynamicLinkParameters.buildShortDynamicLink().addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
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
     * Highlights the tab that matches the fragment in the container. Other fragments leave the
     * icons as they are.
     */
    public void syncNavSelection() {
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fr instanceof HomeFragment) {
            selectBottomTab(0);
        } else if (fr instanceof MyJobsFragment) {
            selectBottomTab(1);
        } else if (fr instanceof JobOffersFragment) {
            selectBottomTab(2);
        } else if (fr instanceof NotificationFragment) {
            selectBottomTab(3);
        }
    }

    /**
     * The base class sees the reply first. Replies are then told apart by their "url" field, and
     * any status other than 200 shows the reply's "error" text. A JSONException, such as from a
     * missing key, ends handling silently.
     */
    @Override
    public void onApiResponse(String endpoint, String message, boolean isSuccess, JSONObject response) {
        super.onApiResponse(endpoint, message, isSuccess, response);
        try {

            if (response.getString("url").equalsIgnoreCase("api/user/update-profile")) {
                if (response.getInt("status") == 200) {
                    // The "detail" object is mapped onto UserProfile with Gson, then applyUserData
                    // saves it and navigates by role.
                    JSONObject detailObj = response.getJSONObject("detail");
                    Gson gson = new Gson();
                    UserProfile profile = gson.fromJson(detailObj.toString(), UserProfile.class);
                    applyUserData(profile);
                } else {
                    showMessage(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/complete")) {
                if (response.getInt("status") == 200) {
                    // A successful completion answer opens jobs tab 2.
                    openJobsTab(2);
                } else {
                    showMessage(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/payment-transaction/dispute-request")) {
                if (response.getInt("status") == 200) {
                    showMessage(response.getString("success"));
                    // After a dispute is filed, response 4 is sent for the job that submitDispute
                    // stored in jobId.
                    sendJobResponse(4, jobId);
                } else {
                    showMessage(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }


    /**
     * The job is saved in jobId before the request so the reply handler can send the follow-up
     * response for it. The reason is nested under "DisputeService", and the job id travels in the
     * query string.
     */
    private void submitDispute(String description, int job_id) {
        jobId = job_id;
        JsonBuilder params = new JsonBuilder();
        params.putField("reason", description);
        apiService.request("api/payment-transaction/dispute-request?job_id=" + job_id, params.nestUnder("DisputeService").toString(), this);
    }


    /**
     * "Yes" switches to provider role 3 and opens the provider's notifications. "No" only closes
     * the dialog.
     */
    public void showSwitchToProviderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_template, null, false);
        binding.secondaryText.setText(R.string.new_job_offer);
        binding.primaryText.setText(getString(R.string.switch_to_sp_confirm));
        builder.setView(binding.getRoot());
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.yes), new SwitchRoleClickListener(this, jobId));
        builder.setNegativeButton(getString(R.string.no), new CancelClickListener(this, jobId));
        builder.show();

    }


    public void showJobCompletionDialog(int job_id, int paymentType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_template, null, false);
        binding.secondaryText.setText(R.string.job_completion_request);
        // For example, job 12 reads as the "marked" text, then 12, then the "as complete" text.
        binding.primaryText.setText(getString(R.string.the_service_provider_has_marked) + " " + job_id + " " + getString(R.string.as_complete_));
        builder.setView(binding.getRoot());
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.yes), new CompleteJobClickListener(this, job_id));
        builder.setNegativeButton(getString(R.string.no), new DisputeClickListener(this, job_id,paymentType));
        builder.show();

    }

    /**
     * Base for the dialog button listeners, holding the job they act on.
     */
    abstract static class JobClickListener implements DialogInterface.OnClickListener {
        int jobId;

        public JobClickListener(int jobId) {
            this.jobId = jobId;
        }
    }


    /**
     * Sends the response code and job id as query parameters with no body. This class sends 3 for
     * a confirmed completion and 4 for a rejection or dispute, and the reply is handled under the
     * api/jobs/complete branch.
     */
    public void sendJobResponse(int response, int job_id) {
        apiService.request("api/jobs/complete?id=" + job_id + "&response=" + response, null, this);
    }

    /**
     * The window parameters are copied, widened to full width and applied before show. Tapping
     * outside closes the dialog without sending anything.
     */
    public void showDisputeDialog(int job_id) {
        AbstractDisputeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_dispute, null, false);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        binding.noTV.setOnClickListener(v -> {
            // The isShowing check stops repeated taps from sending the response more than once.
            if (dialog.isShowing()) {
                dialog.dismiss();
                sendJobResponse(4, job_id);
            }
        });

        binding.yesTV.setOnClickListener(v -> {
            // A description is required before submitting. With an empty field the dialog stays
            // open and shows a toast.
            if (binding.disputeET.getText().toString().isEmpty()) {
                showShortToast(getString(R.string.plz_enter_description));

            } else {
                dialog.dismiss();
                String description = binding.disputeET.getText().toString().trim();
                submitDispute(description, job_id);
            }
        });

        dialog.getWindow().setAttributes(params);
        dialog.show();

    }

    /**
     * Switches the stored profile to role 3, mirrors it in prefs and opens the provider activity
     * with notifications selected.
     */
    class SwitchRoleClickListener extends JobClickListener {
        final CustomerMainActivity activity;

        SwitchRoleClickListener(CustomerMainActivity activity, int jobId) {
            super(jobId);
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();



            UserProfile user = activity.getUserProfile();
            user.roleId = 3;
            activity.saveUserProfile(user);
            activity.prefs.putInt("role_id", user.roleId);
            // hasServices is read from the profile after it has been saved.
            activity.openServiceProvider(activity.getUserProfile().hasServices, true);
        }
    }

    /**
     * Only closes the dialog, leaving the job unchanged.
     */
    class CancelClickListener extends JobClickListener {
        final CustomerMainActivity activity;

        CancelClickListener(CustomerMainActivity activity, int jobId) {
            super(jobId);
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Confirms completion by sending response 3 for the dialog's job.
     */
    class CompleteJobClickListener extends JobClickListener {
        final CustomerMainActivity activity;

        CompleteJobClickListener(CustomerMainActivity activity, int jobId) {
            super(jobId);
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            activity.sendJobResponse(3, jobId);
        }
    }

    class DisputeClickListener extends JobClickListener {
        final CustomerMainActivity activity;
        final int paymentType;

        DisputeClickListener(CustomerMainActivity activity, int jobId, int paymentType) {
            super(jobId);
            this.activity = activity;
            this.paymentType = paymentType;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Payment type 2 asks for a dispute reason first. Any other type sends response 4
            // straight away.
            if (paymentType == 2) {
                activity.showDisputeDialog(jobId);
            } else {
                activity.sendJobResponse(4, jobId);
            }
        }
    }

}
