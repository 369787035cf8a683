/*
 * Robolectric tests for push messages, the store page, referral sharing and the settings-driven
 * gates (soft update, forced update, demo expiry). Each test gets a fresh Device in setUp, which
 * supplies the app, its server and serverUrl, and stops that server in tearDown. Push tests build
 * a Bundle, hand it straight to the messaging service, then read the tray notification's saved
 * intent and replay it with device.run. Store and referral tests click a view and read the intent
 * handed to another app. Gate tests edit device.server.data's "settings" object before the launch
 * that should react to it.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.RemoteMessage;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.MyFirebaseMessagingService;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.customer.jobs.JobOffersFragment;
import stubs.device.Device;

/** Push, the store page (rate, soft update), referral and the server's gates (forced update, demo expiry). */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsStoreTest {

    /**
     * Rebuilt before every test, so server data edited by one test never reaches another.
     */
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        // Stops the server this test's Device started, so no server outlives its test.
        device.server.stop();
    }

    /** A tap whose result is handed to another app (browser, store, share sheet): the intent it gets. */
    private Intent handedOff(View view) {
        // Passes the view through Device.tappable before clicking, as the other tap helpers in
        // these tests do.
        Device.tappable(view);
        view.performClick();
        // Drains work the click posted to the main looper, so any started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next started intent off the shadow application's queue; null when the click
        // started nothing, which the Later-button check relies on.
        return shadowOf(device.app).getNextStartedActivity();
    }

    private View drawerRow(Activity screen, String row) throws Exception {
        // Delegates to SharedJobsTest's static helper, so both classes open the drawer and find
        // rows the same way.
        return SharedJobsTest.drawerRow(device, screen, row);
    }

    /** The last shown dialog of the app's (androidx) AlertDialog kind, null when none. */
    private static androidx.appcompat.app.AlertDialog alert() {
        androidx.appcompat.app.AlertDialog alert = null;
        // Walks every dialog shown so far and keeps the last androidx AlertDialog, so the newest
        // wins; framework android.app.AlertDialog instances are skipped, and those are read
        // through ShadowAlertDialog instead.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog) alert = (androidx.appcompat.app.AlertDialog) dialog;
        }
        return alert;
    }

    private String storePage() {
        return device.serverUrl.replace("/app/", "/store/apps/details?id=com.mibetro");
    }

    private void push(String... pairs) {
        Bundle data = new Bundle();
        // Arguments alternate key, value: ("id", "2", "unread_count", "3") gives two entries, and
        // an odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        // Creates a new service instance for each push and calls onMessageReceived directly, so
        // delivery goes through no messaging transport.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private Intent tray() {
        NotificationManager manager = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads only the first posted notification (get(0) throws when none was posted) and
        // unwraps its PendingIntent into the saved Intent so the test can start it later.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushUpdatesBadgeAndOpensItsScreen() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        // A bids/add push for role 2 with an unread count of 3 and a title and message.
        push("role_id", "2", "controller", "bids", "action", "add", "id", "2", "unread_count", "3",
                "title", "New offer", "message", "Meera Services sent an offer for your job.");
        // Every DISPLAY_MESSAGE broadcast must be limited to the app's own package; the loop
        // passes trivially when none was sent.
        for (Intent sent : shadowOf(device.app).getBroadcastIntents()) {
            if ("com.mibetro.DISPLAY_MESSAGE".equals(sent.getAction())) assertEquals(device.app.getPackageName(), sent.getPackage());
        }
        // The tray intent is captured first, so that later steps cannot change which notification
        // is read.
        Intent tapped = tray();
        // Settling lets the running screen react to the push: its badge reads 3 and it has
        // switched to the offers list.
        screen = device.settle(screen, 2);
        assertEquals("3", ((TextView) Device.shown(screen, R.id.notiCountTV)).getText().toString());
        assertTrue(Device.screenOf(screen) instanceof JobOffersFragment);

        // Keeps the request object the server recorded for the offers list; assertNotSame below
        // shows that opening the tray intent fetched the list again.
        Object shown = device.server.received.get("api/jobs/current-job-offers");
        // Starts the saved tray intent as a new activity, as a tap on the notification would.
        Activity opened = device.run(tapped, 5);
        assertEquals(CustomerMainActivity.class, opened.getClass());
        assertTrue(Device.screenOf(opened) instanceof JobOffersFragment);
        assertNotSame(shown, device.server.received.get("api/jobs/current-job-offers"));
        assertEquals("3", ((TextView) Device.shown(opened, R.id.notiCountTV)).getText().toString());
    }

    @Test
    public void chatPushOpensChatOnlyFromTrayAndBadgeCapsAtFifty() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        // An unread count of 75 exercises the badge cap.
        push("role_id", "2", "controller", "chat", "action", "send-message", "id", "1", "from_id", "3",
                "from_name", "Meera Services", "from_image", "", "unread_count", "75", "message", "On my way");
        Intent tapped = tray();
        screen = device.settle(screen, 2);
        // A chat push leaves the running screen as it is; only the tray intent opens the chat.
        assertFalse(Device.screenOf(screen) instanceof ChatFragment);
        // 75 is above fifty, so the badge shows the fifty_ string instead of the number.
        assertEquals(screen.getString(R.string.fifty_), ((TextView) Device.shown(screen, R.id.notiCountTV)).getText().toString());

        Activity opened = device.run(tapped, 5);
        assertTrue(Device.screenOf(opened) instanceof ChatFragment);
        // The chat opened from the tray asks for messages with the push's from_id, 3, as its id.
        assertEquals("3", device.server.received.get("api/chat/get-message").query.get("id"));
    }

    @Test
    public void rateTheAppOpensStorePage() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        Intent store = handedOff(drawerRow(screen, "Rate the app"));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(storePage(), store.getDataString());
        // The customer account's drawer has no referral row; referral is checked with another
        // account below.
        assertNull(Device.text(screen, "Refer a friend"));
    }

    @Test
    public void referFriendSharesLinkWithReferrerAndAmount() throws Exception {
        Activity screen = device.signIn("kiran.p", 5);
        Intent share = handedOff(drawerRow(screen, "Refer a friend"));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected short link comes from the same builder chain with referrer id 5 and amount
        // 100, so the shared text matches only when the app builds its link with those parameters.
        DynamicLink.Builder expected = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.northwind.example?reffererUserId=5&referralAmount=100"))
                .setDomainUriPrefix("https://refer.northwind.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID").build());
        assertEquals(expected.buildShortDynamicLink().getResult().getShortLink().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newerStoreVersionPromptsUpdate() throws Exception {
        // Set before sign-in, so the first launch already sees the store version.
        device.server.data.getAsJsonObject("settings").addProperty("store_version", "2.0.26");
        Activity screen = device.signIn("asha.n", 5);
        androidx.appcompat.app.AlertDialog prompt = alert();
        assertTrue(prompt.isShowing());
        Button later = prompt.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The Later button's text colour must not be white.
        assertNotEquals(Color.WHITE, later.getCurrentTextColor());
        // Later hands nothing to another app (null intent) and dismisses the prompt.
        assertNull(handedOff(later));
        assertFalse(prompt.isShowing());

        // After Later, a new launch shows the prompt again, and its positive button opens the
        // store page.
        device.launch(5);
        prompt = alert();
        Intent store = handedOff(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(storePage(), store.getDataString());
    }

    @Test
    public void serverMinVersionForcesUpdate() throws Exception {
        device.signIn("asha.n", 5);
        // Set after sign-in, so the next launch, not the sign-in, meets the minimum version; this
        // dialog is a framework AlertDialog, hence ShadowAlertDialog.
        device.server.data.getAsJsonObject("settings").addProperty("min_version", "2.1.0");
        Activity screen = device.launch(5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog text is the server's update_message setting itself.
        assertEquals(device.server.data.getAsJsonObject("settings").get("update_message").getAsString(),
                shadowOf(dialog).getMessage().toString());
        // The only way on from the forced update is its positive button, which finishes the
        // screen.
        device.tap(screen, dialog.getButton(DialogInterface.BUTTON_POSITIVE), 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void endedDemoClosesApp() throws Exception {
        device.signIn("asha.n", 5);
        // LocalDate.toString gives yyyy-MM-dd; yesterday's date marks the demo as over.
        device.server.data.getAsJsonObject("settings").addProperty("demo_expiry", LocalDate.now().minusDays(1).toString());
        Activity screen = device.launch(5);
        // The ended demo leaves the launch on the login screen with the androidx dialog, and its
        // negative button finishes it.
        assertEquals(LoginSignUpActivity.class, screen.getClass());
        androidx.appcompat.app.AlertDialog dialog = alert();
        assertTrue(dialog.isShowing());
        device.tap(screen, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noPromptWhileStoreVersionIsNotNewerNorDemoEnded() throws Exception {
        // An expiry of today is not yet ended: only a date before today closes the app, as the
        // previous test shows.
        device.server.data.getAsJsonObject("settings").addProperty("demo_expiry", LocalDate.now().toString());
        Activity screen = device.signIn("asha.n", 5);
        assertEquals(CustomerMainActivity.class, screen.getClass());
        assertNull(alert());

        // A non-numeric store version such as "Varies with device" brings no update prompt.
        device.server.data.getAsJsonObject("settings").addProperty("store_version", "Varies with device");
        assertEquals(CustomerMainActivity.class, device.launch(5).getClass());
        // The provider account lands on its own main screen, again with no prompt.
        assertEquals(ServiceProviderMainActivity.class, device.signIn("ravi.k", 5).getClass());
        assertNull(alert());
    }
}
