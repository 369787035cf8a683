/*
 * Robolectric tests of the screens both roles reach from a signed-in main screen: chat, profile,
 * notifications, info pages and saved addresses. Each test seeds or edits device.server.data,
 * drives the UI with device.tap, settle and leaveAndReturn, then checks device.server.received
 * (the request recorded per API path, with query and body) and what the top screen shows. The
 * private helpers below the tests find views on the top fragment only, fill the address label
 * dialog, and choose items from an address row's popup menu. drawerRow is static so that
 * SharedJobsStoreTest can reuse it.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ocpsoft.prettytime.PrettyTime;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.customer.jobs.HomeFragment;
import app.customer.jobs.MyJobsFragment;
import stubs.device.Device;

/** Jobs both roles share, from a signed-in main screen against the stand-in server: chat, profile, notifications, info pages. */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    /** Opens the drawer with the toolbar's toggle; returns the drawer row with this label. */
    static View drawerRow(Device device, Activity screen, String row) throws Exception {
        // Opens the drawer, finds the label text on the screen openDrawer returns, then passes it
        // through Device.clickable before callers tap it.
        return Device.clickable(Device.text(device.openDrawer(screen), row));
    }

    private Activity drawer(Activity screen, String row) throws Exception {
        // Taps the row, settles for three steps and passes the resulting activity through
        // Device.frames.
        return Device.frames(device.tap(screen, drawerRow(device, screen, row), 3));
    }

    @Test
    public void chatSendsAndReopenedChatShowsConversation() throws Exception {
        // A seeded message with a fixed date, which must appear exactly once after the chat is
        // reopened.
        device.server.data.getAsJsonArray("messages").add(JsonParser.parseString("{'id':2,'from_user_id':3,'to_user_id':1,"
                + "'job_id':1,'message':'I can come on Saturday.','is_read':0,'created_on':'2024-02-01 12:00:00'}"));
        // An afternoon message whole hours ago reads as that many hours ago, not twelve more.
        Calendar afternoon = Calendar.getInstance();
        // Starts two hours back from now.
        afternoon.add(Calendar.HOUR_OF_DAY, -2);
        // Before 13:00 the time is moved back to 23:xx the day before, e.g. 10:15 now gives 08:15,
        // then 8 + 1 hours earlier gives 23:15 yesterday, so the hour is always 13 or later and a
        // 12-hour reading would differ.
        if (afternoon.get(Calendar.HOUR_OF_DAY) < 13) {
            afternoon.add(Calendar.HOUR_OF_DAY, -afternoon.get(Calendar.HOUR_OF_DAY) - 1);
        }
        // Formatted in the device's default zone with the server's date pattern, so the app parses
        // back the same instant that PrettyTime formats in the assertion.
        device.server.data.getAsJsonArray("messages").add(JsonParser.parseString("{'id':3,'from_user_id':3,'to_user_id':1,"
                + "'job_id':1,'message':'The part has arrived.','is_read':0,'created_on':'"
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(afternoon.getTime()) + "'}"));
        Activity screen = device.signIn("asha.n", 5);
        // The docFL tab, then chatBT, reaches the chat for the seeded job.
        screen = device.tap(screen, Device.shown(screen, R.id.docFL), 3);
        screen = device.tap(screen, Device.shown(screen, R.id.chatBT), 3);
        // The relative time must equal PrettyTime's own rendering of the same instant.
        assertTrue(Device.texts(screen).contains(new PrettyTime().format(afternoon.getTime())));
        ((EditText) Device.shown(screen, R.id.messageET)).setText("Please bring a new washer.");
        screen = device.tap(screen, Device.shown(screen, R.id.sendIV), 3);
        // The send body wraps its fields under "Chatmessage".
        JsonObject sent = device.server.received.get("api/chat/send-message").body.getAsJsonObject("Chatmessage");
        assertEquals("Please bring a new washer.", sent.get("message").getAsString());
        // The reply goes to user 3, the sender of the seeded messages, and the query id is job 1.
        assertEquals("3", sent.get("to_user_id").getAsString());
        assertEquals("1", device.server.received.get("api/chat/send-message").query.get("id"));
        // to_id must remain in the preferences after the app is left and resumed.
        screen = device.leaveAndReturn(screen, 1);
        assertEquals("3", ((BaseActivity) screen).prefs.getString("to_id"));

        // Going back and reopening the chat reloads the conversation.
        screen.onBackPressed();
        screen = device.settle(screen, 2);
        screen = device.tap(screen, Device.shown(screen, R.id.chatBT), 5);
        // Each message counts exactly once, so the reload must not append to the list it already
        // showed.
        assertEquals(1, Collections.frequency(Device.texts(screen), "I can come on Saturday."));
        assertEquals(1, Collections.frequency(Device.texts(screen), "Please bring a new washer."));
    }

    @Test
    public void profilePhotoDocumentAndServiceRemoval() throws Exception {
        // Opens the profile as the provider account.
        Activity screen = drawer(device.signIn("meera", 5), "My profile");
        assertTrue(Device.screenOf(screen) instanceof ProfileFragment);
        // The camera icon, then a picked photo, uploads it; the server stores a profile_pic ending
        // in .jpg.
        screen = device.pickPhoto(device.tap(screen, Device.shown(screen, R.id.camIV), 1), 5);
        assertTrue(device.user("meera").get("profile_pic").getAsString().endsWith(".jpg"));

        screen = device.pickPhoto(device.tap(screen, Device.shown(screen, R.id.addIV), 1), 5);
        // The first stored document's file URL lies under the server's uploads/ path.
        String document = device.user("meera").getAsJsonArray("document_file").get(0).getAsJsonObject().get("file").getAsString();
        assertTrue(document.startsWith(device.serverUrl + "uploads/"));
        assertEquals(1, ((RecyclerView) Device.shown(screen, R.id.documentRV)).getAdapter().getItemCount());

        RecyclerView chips = Device.shown(screen, R.id.chipRV);
        // Starts with two service chips; removing the one Device.find picks sends sub_category_id
        // 5 and leaves one chip.
        assertEquals(2, chips.getAdapter().getItemCount());
        screen = device.tap(screen, Device.find(chips, v -> v.getId() == R.id.removeIB), 3);
        assertEquals("5", device.server.received.get("api/subcategories/add-services").body
                .getAsJsonObject("UserServiceCategory").get("sub_category_id").getAsString());
        assertEquals(1, ((RecyclerView) Device.shown(screen, R.id.chipRV)).getAdapter().getItemCount());
    }

    @Test
    public void notificationOpensJobsAndSwipeDeletes() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        // The notification tab opens the list; tapping a row's content opens the jobs screen.
        screen = device.tap(screen, Device.shown(screen, R.id.notificationFL), 3);
        assertNotNull(Device.text(screen, "Ravi Provider sent an offer"));
        screen = device.tap(screen, Device.shown(screen, R.id.smContentView), 3);
        assertTrue(Device.screenOf(screen) instanceof MyJobsFragment);

        screen = device.tap(screen, Device.shown(screen, R.id.notificationFL), 3);
        // The swipeable row in the notification list is found by its layout type.
        View row = Device.find(Device.shown(screen, R.id.recyclerViewRV), v -> v instanceof SwipeHorizontalMenuLayout);
        long t = SystemClock.uptimeMillis();
        // The swipe starts 10 px from the right edge at mid-height.
        float y = row.getHeight() / 2f, x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, each width/5 further left at 20 ms apart: for a width of 500, x goes 490,
        // 390, 290, 190, 90.
        for (int step = 1; step <= 4; step++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x - step * row.getWidth() / 5f, y, 0));
        }
        // Lifting at x - 0.8 × width (490 - 400 = 90 for a width of 500) at 100 ms ends the swipe
        // far enough left to open the menu.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        // Settling lets the opened menu lay out before its delete button is looked up.
        screen = device.settle(screen, 1);
        screen = device.tap(screen, Device.find(row, v -> v.getId() == R.id.deleteTV), 3);
        // The delete request carries notification id 1, and no record with id 1 remains in server
        // data.
        assertEquals("1", device.server.received.get("api/jobs/delete-notification").query.get("id"));
        for (JsonElement left : device.server.data.getAsJsonArray("notifications")) {
            assertNotEquals(1, left.getAsJsonObject().get("id").getAsInt());
        }
        assertNull(Device.text(screen, "Ravi Provider sent an offer"));
    }

    /** Rows scrolled off the list come back for later notifications, each with its own description. */
    @Test
    public void scrolledNotificationShowsItsDescription() throws Exception {
        // Twelve reminders, ids 10 to 21, without descriptions, fill the list so that later rows
        // must reuse scrolled-off views.
        for (int i = 0; i < 12; i++) {
            device.server.data.getAsJsonArray("notifications").add(JsonParser.parseString("{'id':" + (10 + i)
                    + ",'to_user_id':1,'title':'Reminder " + i + "','type_id':2,'is_read':1,'created_on':'2024-02-02 10:00:00'}"));
        }
        // The notification with id 30 is the only one with a description, which a reused row must
        // show.
        device.server.data.getAsJsonArray("notifications").add(JsonParser.parseString("{'id':30,'to_user_id':1,'title':'Paid',"
                + "'description':'Your payment was received','type_id':2,'is_read':1,'created_on':'2024-02-03 10:00:00'}"));
        Activity screen = device.signIn("asha.n", 5);
        screen = device.tap(screen, Device.shown(screen, R.id.notificationFL), 3);
        RecyclerView list = Device.shown(screen, R.id.recyclerViewRV);
        // Sixty scrolls of 40 px (2400 px in all) push the early rows off the screen so that their
        // views are recycled.
        for (int i = 0; i < 60; i++) list.scrollBy(0, 40);
        screen = device.settle(screen, 1);
        assertNotNull(Device.text(screen, "Paid"));
        assertNotNull(Device.text(screen, "Your payment was received"));
    }

    @Test
    public void aboutTermsAndContactPages() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        // Each pair is a drawer label and text expected on its page.
        String[][] pages = {{"About us", "A marketplace that connects"}, {"Terms of service", "Jobs are agreed"},
                {"Contact us", "support@example.com"}};
        for (String[] page : pages) {
            screen = drawer(screen, page[0]);
            assertTrue(Device.screenOf(screen) instanceof AboutFaqFragment);
            // The label is the assertion message, so a failure names the page.
            assertNotNull(page[0], Device.text(screen, page[1]));
            // Back and settle return to the main screen before the next drawer row is opened.
            screen.onBackPressed();
            screen = device.settle(screen, 1);
        }
        // After the loop the request recorded for api/user/page is the Contact us one, with type
        // 5.
        assertEquals("5", device.server.received.get("api/user/page").query.get("type"));
    }

    @Test
    public void savedAddressesAddEditDeleteAndUse() throws Exception {
        // The GPS fix and geocoder answer decide the location and address text of the address
        // being added.
        device.gpsFix(9.9658, 76.318);
        device.geocodes("Vyttila, Kochi");
        Activity screen = drawer(device.signIn("asha.n", 5), "My addresses");
        // The existing address is shown on the top screen.
        assertNotNull(shownOnTop(screen, "MG Road, Kochi"));

        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 3);
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        // Work with no nickname gives the title "Work" and type_id "1".
        screen = label(screen, R.id.workTV, null);
        JsonObject added = device.server.received.get("api/user-address/add").body.getAsJsonObject("UserAddress");
        assertEquals("Work", added.get("address_title").getAsString());
        assertEquals("Vyttila, Kochi", added.get("address").getAsString());
        // The latitude sent is the GPS fix's, within 1e-6.
        assertEquals(9.9658, added.get("latitude").getAsDouble(), 1e-6);
        assertEquals("1", added.get("type_id").getAsString());

        // A new geocoder answer, so the edited address takes the new text.
        device.geocodes("Palarivattom, Kochi");
        screen = rowMenu(screen, "Vyttila, Kochi", 1);
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        // Other with an empty nickname is refused first; then "Gym" is accepted and sent as an
        // update of address 2.
        screen = label(screen, R.id.otherTV, "");
        screen = label(screen, R.id.otherTV, "Gym");
        assertEquals("2", device.server.received.get("api/user-address/update").query.get("id"));
        assertEquals("Gym", device.server.received.get("api/user-address/update").body.getAsJsonObject("UserAddress").get("address_title").getAsString());
        assertNotNull(shownOnTop(screen, "Palarivattom, Kochi"));

        // Menu item 2 deletes the first address, id 1.
        screen = rowMenu(screen, "MG Road, Kochi", 2);
        assertEquals("1", device.server.received.get("api/user-address/delete").query.get("id"));
        assertNull(shownOnTop(screen, "MG Road, Kochi"));

        // Use on the remaining address sets it as the user's address and returns to the home
        // screen.
        screen = device.tap(screen, Device.find(row(screen, "Palarivattom, Kochi"), v -> v.getId() == R.id.useBT), 3);
        assertTrue(Device.screenOf(screen) instanceof HomeFragment);
        assertEquals("Palarivattom, Kochi", device.user("asha.n").get("address").getAsString());
    }

    @Test
    public void addressLabelNeedsTypeAndNicknameAndAThirdAddressIsRefused() throws Exception {
        device.gpsFix(9.9658, 76.318);
        device.geocodes("Vyttila, Kochi");
        Activity screen = drawer(device.signIn("asha.n", 5), "My addresses");
        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 3);
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        // Type 0 taps no type, which is refused with the select-type toast.
        screen = label(screen, 0, null);
        assertEquals(screen.getString(R.string.select_address_type), ShadowToast.getTextOfLatestToast());
        // Other with an empty nickname gets its own toast.
        screen = label(screen, R.id.otherTV, "");
        assertEquals(screen.getString(R.string.entre_nick_name_for_your_address), ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server.
        assertNull(device.server.received.get("api/user-address/add"));

        // Home is accepted, giving two saved addresses; a third add is then refused with the limit
        // message and the list screen stays.
        screen = label(screen, R.id.homeTV, null);
        assertEquals(2, device.server.data.getAsJsonArray("addresses").size());
        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 1);
        assertNotNull(Device.text(screen, screen.getString(R.string.you_can_not_save_more_than_2_address)));
        assertTrue(Device.screenOf(screen) instanceof ChangeAddressFragment);
    }

    /** Leaving the app and coming back: the label dialog shows once, and the list comes back with its limit of two. */
    @Test
    public void addressesAndLabelDialogAfterLeavingTheApp() throws Exception {
        device.gpsFix(9.9658, 76.318);
        device.geocodes("Vyttila, Kochi");
        Activity screen = drawer(device.signIn("asha.n", 5), "My addresses");
        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 3);
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        // Leaving and returning while the label dialog is open.
        screen = device.leaveAndReturn(screen, 2);
        // Counts the showing dialogs that contain addTV, the label dialog's button; exactly one
        // means the return did not open a second dialog.
        List<Dialog> labels = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.addTV) != null) labels.add(dialog);
        }
        assertEquals(1, labels.size());

        // Both taps go to that one dialog: the Home type, then Add.
        device.tap(screen, labels.get(0).findViewById(R.id.homeTV), 1);
        screen = device.tap(screen, labels.get(0).findViewById(R.id.addTV), 3);
        screen = device.leaveAndReturn(screen, 2);
        // After another leave and return, the reloaded list still refuses a third address.
        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 1);
        assertNotNull(Device.text(screen, screen.getString(R.string.you_can_not_save_more_than_2_address)));
        assertTrue(Device.screenOf(screen) instanceof ChangeAddressFragment);
    }

    /** The text view on the top screen (not one it replaced) that contains the text. */
    private static View shownOnTop(Activity screen, String text) {
        // Searches only the top fragment's view, so text left in fragments it replaced is ignored;
        // the match is by substring.
        return Device.find(Device.screenOf(screen).getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The list row on the top screen that shows the text. */
    private static View row(Activity screen, String text) {
        // Device.row is given the matched text view; null when shownOnTop finds nothing.
        return Device.row(shownOnTop(screen, text));
    }

    /** The address label dialog: a type (0: none), the nickname for Other, then Add/Edit. */
    private Activity label(Activity screen, int type, String nickname) throws Exception {
        // Reads the latest shown dialog, so the label dialog must be the newest one when this
        // runs.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Type 0 taps no type button.
        if (type != 0) device.tap(screen, form.findViewById(type), 1);
        // null leaves the nickname as it is, while "" clears it.
        if (nickname != null) ((EditText) form.findViewById(R.id.customizedNameET)).setText(nickname);
        // Always ends with the Add/Edit button, whether or not the form is valid.
        return device.tap(screen, form.findViewById(R.id.addTV), 3);
    }

    /** The address row's menu, then its item (1 edit, 2 delete). */
    private Activity rowMenu(Activity screen, String address, int item) throws Exception {
        // Tapping the row's menu icon opens a PopupMenu, which the shadow records as the latest.
        screen = device.tap(screen, Device.find(row(screen, address), v -> v.getId() == R.id.menuIV), 1);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the item found by id 1 or 2, without clicking
        // through the popup's UI.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return device.settle(screen, 3);
    }

    @Test
    public void chatRefusesEmptyMessage() throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        screen = device.tap(screen, Device.shown(screen, R.id.docFL), 3);
        screen = device.tap(screen, Device.shown(screen, R.id.chatBT), 3);
        ((EditText) Device.shown(screen, R.id.messageET)).setText("   ");
        screen = device.tap(screen, Device.shown(screen, R.id.sendIV), 1);
        assertNull(device.server.received.get("api/chat/send-message"));
        assertNotNull(Device.text(screen, screen.getString(R.string.enter_message)));
    }
}
