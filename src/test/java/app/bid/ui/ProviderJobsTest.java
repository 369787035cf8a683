/*
 * Robolectric tests of the provider's jobs, run from the provider accounts' main screens: reviews,
 * home cards, job alerts, bidding, my jobs, and bank details. Each test signs in through a fresh
 * Device, taps through screens, then checks device.server.received for the request sent and
 * device.server.data for the stored result. Helpers find the CardView holding a text, type into
 * fields, read the bid form's three amounts, reach the latest dialog's buttons or message, and
 * fetch records by id from server data. Bid tests edit the seeded job before sign-in so the bid
 * screen loads the changed job.
 */
package app.bid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mibetro.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.AddBankFragment;
import app.account.ChatFragment;
import app.account.ProfileFragment;
import app.customer.jobs.RatingListFragment;
import app.job.model.JobPost;
import server.StubServer;
import stubs.device.Device;

/** The provider's jobs (J30 own reviews, J33-J36, J38) from the signed-in provider's main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    @Test
    public void j30DrawerReviewCountOpensOwnReviews() throws Exception {
        // Opens the drawer as the provider account that has one review.
        Activity main = device.openDrawer(device.signIn("meera", 5));
        TextView count = Device.shown(main, R.id.countTV);
        // A count of one reads in the singular.
        assertEquals("1 review", count.getText().toString());
        main = device.tap(main, count, 3);
        assertTrue(Device.screenOf(main) instanceof RatingListFragment);
        // The reviews screen asks for ratings with id 3.
        assertEquals("3", device.server.received.get("api/rating/jobs-rating").query.get("id"));
        assertNotNull(Device.text(main, "Asha Customer"));
        assertNotNull(Device.text(main, "Cleaned the whole house in a day"));
    }

    @Test
    public void j33HomeCardsOpenBankDetailsAndMarkJobDone() throws Exception {
        Activity main = device.signIn("ravi.k", 5);
        // card climbs to the enclosing CardView; two settle steps show the confirm dialog, whose
        // positive button marks the job done.
        main = device.tap(main, card(main, "Job done?"), 2);
        main = device.tap(main, dialogButton(DialogInterface.BUTTON_POSITIVE), 3);
        assertEquals("2", device.server.received.get("api/jobs/complete").query.get("id"));
        // The server flags completion as requested for job 2, and the card leaves the home screen.
        assertTrue(job("2").get("completion_requested").getAsBoolean());
        assertNull(Device.text(main, "Job done?"));

        // The bank card opens the add-bank form.
        main = device.tap(main, card(main, "Bank details missing"), 3);
        assertTrue(Device.screenOf(main) instanceof AddBankFragment);
    }

    @Test
    public void j34JobAlertShowsDetailAndIsDeclined() throws Exception {
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        // The alert shows the job time as "01 Feb 2024 08:30 AM".
        assertNotNull(Device.text(main, "01 Feb 2024 08:30 AM"));
        main = device.tap(main, card(main, "Job number #1"), 3);
        assertTrue(Device.screenOf(main) instanceof JobDetailFragment);
        assertNotNull(Device.text(main, "Kitchen tap is leaking"));

        main.onBackPressed();
        main = device.settle(main, 3);
        // Back from the detail returns to the alerts list.
        assertTrue(Device.screenOf(main) instanceof JobAlertsFragment);
        // Cancel declines the alert for job 1; the job records the decline and the alert leaves
        // the list.
        main = device.tap(main, Device.text(main, "Cancel"), 3);
        assertEquals("1", device.server.received.get("api/jobs/decline-alert").query.get("job_id"));
        assertTrue(job("1").getAsJsonArray("declined_by").toString().contains("2"));
        assertNull(Device.text(main, "Job number #1"));
    }

    @Test
    public void j35BidWithPhotoIsSubmitted() throws Exception {
        // Camera and storage permissions are granted so adding a photo needs no prompt.
        shadowOf(device.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.text(main, "Bid"), 3);
        assertTrue(Device.screenOf(main) instanceof BidFragment);
        // The job's budget for one unit, and the lower of the service's charges (50, 5% = 25).
        assertAmounts(main, "500.0", "25.0", "525.0");

        // Rate 400 × duration 3 = 1200; 5% of 1200 is 60, so the lower charge is 50, and the total
        // is 1200 + 50 = 1250.
        type(main, R.id.rateET, "400");
        type(main, R.id.durationET, "3");
        assertAmounts(main, "1200.0", "50.0", "1250.0");
        type(main, R.id.descriptionET, "New washer and tap");
        // The add icon, then a picked photo, attaches one image to the bid.
        main = device.tap(main, Device.shown(main, R.id.addIV), 2);
        main = device.pickPhoto(main, 2);
        main = device.tap(main, Device.shown(main, R.id.submitBT), 5);

        JsonObject sent = device.server.received.get("api/bids/add").body.getAsJsonObject("Bids");
        assertEquals("400", sent.get("rate").getAsString());
        // The duration is sent with the rate type's name appended.
        assertEquals("3 Per hour", sent.get("estimated_duration").getAsString());
        assertEquals("1200.0", sent.get("cost").getAsString());
        assertEquals("1250.0", sent.get("final_cost").getAsString());
        assertEquals("2024-02-10", sent.get("proposed_date").getAsString());
        // The stored bid is the last one in server data, for job 1 with one image.
        JsonObject bid = last("bids");
        assertEquals("1", bid.get("job_id").getAsString());
        assertEquals(1, bid.getAsJsonArray("image_file").size());

        // Confirming the success dialog leads to the provider's jobs, where the job shows as bid
        // submitted.
        main = device.tap(main, dialogButton(DialogInterface.BUTTON_POSITIVE), 3);
        assertTrue(Device.screenOf(main) instanceof MyJobsFragment);
        assertNotNull(Device.text(main, "Job number #1"));
        assertNotNull(Device.text(main, "Bid submitted"));
    }

    @Test
    public void j36MyJobsMessageCompleteAndArchive() throws Exception {
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        // The scheduled tab holds job 2.
        main = device.tap(main, Device.shown(main, R.id.job_scheduledRB), 3);
        assertNotNull(Device.text(main, "Job number #2"));
        // A scheduled job's card offers a call to the customer.
        assertNotNull(Device.shown(main, R.id.phoneCallTV));
        main = device.tap(main, Device.shown(main, R.id.messageBT), 3);
        assertTrue(Device.screenOf(main) instanceof ChatFragment);
        // Messaging from the job card opens the chat for job 1.
        assertEquals("1", device.server.received.get("api/chat/get-message").query.get("id"));

        main.onBackPressed();
        main = device.settle(main, 3);
        // Back lands on the default tab, so the scheduled tab is chosen again before completing.
        main = device.tap(main, Device.shown(main, R.id.job_scheduledRB), 3);
        main = device.tap(main, Device.shown(main, R.id.completeBT), 2);
        main = device.tap(main, dialogButton(DialogInterface.BUTTON_POSITIVE), 3);
        assertEquals("2", device.server.received.get("api/jobs/complete").query.get("id"));
        assertTrue(job("2").get("completion_requested").getAsBoolean());

        // Meera's offer on the same job was not accepted: she archives it.
        main = device.signIn("meera", 5);
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        assertNotNull(Device.text(main, "Not accepted"));
        // A card whose offer was not accepted offers no call.
        assertNull(Device.shown(main, R.id.phoneCallTV));
        // The delete icon archives the bid for job 2; bid 1801 becomes archived and its card
        // leaves the list.
        main = device.tap(main, Device.shown(main, R.id.delIV), 3);
        assertEquals("2", device.server.received.get("api/bids/archive").query.get("job_id"));
        assertEquals("true", StubServer.text(bid("1801"), "archived"));
        assertNull(Device.text(main, "Not accepted"));
    }

    @Test
    public void myJobsCardsShowOnlyTheirOwnBidsStateAsTheListScrolls() throws Exception {
        // Meera's bids that were not accepted, without a description and for a fixed date, above her new bid on job 1.
        for (int id = 1802; id < 1808; id++) {
            // deepCopy keeps bid 1801 itself unchanged; copies 1802 to 1807 differ only in id and
            // an empty description.
            JsonObject declined = bid("1801").deepCopy();
            declined.addProperty("id", id);
            declined.addProperty("description", "");
            device.server.data.getAsJsonArray("bids").add(declined);
        }
        Activity main = device.signIn("meera", 5);
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        RecyclerView list = (RecyclerView) Device.find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // Scrolls down 200 px at a time until the list cannot scroll further, capped at 100 steps.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) list.scrollBy(0, 200);
        main = device.settle(main, 1);
        View card = Device.row(Device.text(main, "Job number #1"));
        // A reused card for job 1 must not carry the declined bids' delete icon.
        assertNull(Device.find(card, v -> v.getId() == R.id.delIV));
        // It shows job 1's own description, not the copies' empty one.
        assertNotNull(Device.find(card, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Washer and tap replacement")));
        // Index 2 of getCompoundDrawables is the right drawable, which this card must not carry.
        assertNull(((TextView) Device.find(card, v -> v.getId() == R.id.DateTV)).getCompoundDrawables()[2]);
    }

    @Test
    public void j38BankDetailsFromTheCardThenFromTheProfile() throws Exception {
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, card(main, "Bank details missing"), 3);
        // The account number and its confirmation match, so the form can be sent.
        type(main, R.id.ifscET, "SBIN0004321");
        type(main, R.id.accountET, "987654321000");
        type(main, R.id.reAccountET, "987654321000");
        main = device.tap(main, Device.shown(main, R.id.updateBT), 3);
        JsonObject bank = device.user("ravi.k").getAsJsonObject("bank_account");
        assertEquals("SBIN0004321", bank.get("ifsc_code").getAsString());
        assertEquals("987654321000", bank.get("account_number").getAsString());
        // The beneficiary name is the user's full name, not typed text.
        assertEquals("Ravi Provider", bank.get("beneficiary_name").getAsString());
        // After saving from the card, the app returns to the provider home screen and the card is
        // gone.
        assertTrue(Device.screenOf(main) instanceof ServiceHomeFragment);
        assertNull(Device.text(main, "Bank details missing"));

        main = device.openDrawer(main);
        main = Device.frames(device.tap(main, Device.clickable(Device.text(main, "My profile")), 3));
        assertTrue(Device.screenOf(main) instanceof ProfileFragment);
        main = device.tap(main, Device.shown(main, R.id.addBankTV), 3);
        // The profile's bank form opens filled with the saved number.
        assertEquals("987654321000", ((EditText) Device.shown(main, R.id.accountET)).getText().toString());
        type(main, R.id.accountET, "987654321111");
        type(main, R.id.reAccountET, "987654321111");
        main = device.tap(main, Device.shown(main, R.id.updateBT), 3);
        assertEquals("987654321111", device.user("ravi.k").getAsJsonObject("bank_account").get("account_number").getAsString());
        // Saving from the profile returns to the profile, not to home.
        assertTrue(Device.screenOf(main) instanceof ProfileFragment);
    }

    /** The bid form's limits: the rate type's most units, the provider's largest total, the description, then a locked rate type. */
    @Test
    public void bidOverLimitsIsNotSent() throws Exception {
        // A third rate type, "Per visit", with at most 1 unit and a locked rate; it becomes
        // spinner position 2.
        job("1").getAsJsonArray("rate_type_options").add(new Gson().fromJson("{'name':'Per visit','max_limit':1,'rate_lock':true}", JsonObject.class));
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.text(main, "Bid"), 3);
        type(main, R.id.descriptionET, "Tap work");

        // 13 is above the Per hour limit of 12, so the form shows the limit message.
        type(main, R.id.durationET, "13");
        main = device.tap(main, Device.shown(main, R.id.submitBT), 1);
        assertNotNull(Device.text(main, "Per hour cannot be more than 12"));

        // 9000 × 12 = 108000 before charges, above the largest total, so a dialog states the
        // maximum of ₹100000.0.
        type(main, R.id.rateET, "9000");
        type(main, R.id.durationET, "12");
        main = device.tap(main, Device.shown(main, R.id.submitBT), 1);
        assertTrue(dialogText().contains(device.app.getString(R.string.maximum_final_amount_note_1) + " ₹100000.0"));
        main = device.tap(main, dialogButton(DialogInterface.BUTTON_POSITIVE), 1);

        // 800 × 12 = 9600 is within limits, but an empty description is refused.
        type(main, R.id.rateET, "800");
        type(main, R.id.descriptionET, "");
        main = device.tap(main, Device.shown(main, R.id.submitBT), 1);
        assertNotNull(Device.text(main, device.app.getString(R.string.please_enter_description)));
        // None of the three refusals sent a bid.
        assertNull(device.server.received.get("api/bids/add"));

        ((Spinner) Device.shown(main, R.id.spinSP)).setSelection(2);
        // Choosing the locked rate type sets the duration to 1 and disables the field.
        main = device.settle(main, 1);
        assertEquals("1", ((EditText) Device.shown(main, R.id.durationET)).getText().toString());
        assertFalse(Device.shown(main, R.id.durationET).isEnabled());
    }

    /** A recording the provider cancels is not sent with the bid. */
    @Test
    public void cancelledRecordingIsNotSent() throws Exception {
        // Recording and storage permissions are granted so the recorder dialog opens without
        // prompts.
        shadowOf(device.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.text(main, "Bid"), 3);
        type(main, R.id.descriptionET, "New washer and tap");
        main = device.tap(main, Device.shown(main, R.id.addVoiceIV), 1);
        // The recorder dialog is the latest shown dialog.
        Dialog recorder = ShadowDialog.getLatestDialog();
        // What the recorder wrote to the file the dialog opened for it.
        for (File sound : Environment.getExternalStorageDirectory().listFiles()) Files.write(sound.toPath(), new byte[64]);
        // Cancelling the recorder drops the recording even though the file already has data.
        main = device.tap(main, recorder.findViewById(R.id.cancelBT), 1);
        main = device.tap(main, Device.shown(main, R.id.submitBT), 5);
        // The bid is sent without a voice_note key.
        assertFalse(device.server.received.get("api/bids/add").body.getAsJsonObject("Bids").has("voice_note"));
    }

    /** The job the alert hands to the bid screen, with its photo, comes back whole from its parcelled arguments. */
    @Test
    public void bidScreenJobSurvivesParcel() throws Exception {
        // Gives job 1 an image so its photo list must survive parcelling.
        job("1").add("image_file", new Gson().fromJson("[{'file':'uploads/tap.jpg'}]", com.google.gson.JsonArray.class));
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.text(main, "Bid"), 3);
        // Writes the bid screen's argument Bundle to a Parcel and rewinds to position 0 before
        // reading it back.
        Parcel parcel = Parcel.obtain();
        Device.screenOf(main).getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The app's class loader lets the Bundle resolve the JobPost class under "jobData".
        JobPost job = parcel.readBundle(device.app.getClassLoader()).getParcelable("jobData");
        // The Parcel is recycled once the job is read.
        parcel.recycle();
        assertEquals(1, job.jobId);
        assertEquals("plumbing", job.subcategoryTitle);
        assertEquals("MG Road, Kochi", job.workLocation);
        assertEquals("Kitchen tap is leaking", job.description);
        assertEquals("Asha Customer", job.createdDetails.fullName);
        assertEquals("uploads/tap.jpg", job.imageFiles.get(0).file);
        // Rate type option index 1 is "Lump sum".
        assertEquals("Lump sum", job.rateTypeOptions.get(1).name);
        assertEquals(1, job.locationRequired);
    }

    /** Bank details: the confirmation must match, and the same IFSC and account again is refused. */
    @Test
    public void bankDetailsMismatchOrUnchangedIsNotSent() throws Exception {
        Activity main = device.openDrawer(device.signIn("meera", 5));
        main = Device.frames(device.tap(main, Device.clickable(Device.text(main, "My profile")), 3));
        main = device.tap(main, Device.shown(main, R.id.addBankTV), 3);
        // The form opens with the saved IFSC code.
        assertEquals("HDFC0001234", ((EditText) Device.shown(main, R.id.ifscET)).getText().toString());

        // A confirmation differing from the saved number shows the mismatch text.
        type(main, R.id.reAccountET, "123456789013");
        main = device.tap(main, Device.shown(main, R.id.updateBT), 1);
        assertNotNull(Device.text(main, device.app.getString(R.string.your_account_number_does_not_match)));

        // Matching the saved IFSC and account is refused as unchanged, and neither attempt sends a
        // request.
        type(main, R.id.reAccountET, "123456789012");
        main = device.tap(main, Device.shown(main, R.id.updateBT), 1);
        assertNotNull(Device.text(main, device.app.getString(R.string.same_ifsc_account_number)));
        assertNull(device.server.received.get("api/bank-details/add"));
        assertTrue(Device.screenOf(main) instanceof AddBankFragment);
    }

    /** The home card, job card or alert card showing the text. */
    private static View card(Activity activity, String text) {
        View view = Device.text(activity, text);
        while (view != null && !(view instanceof androidx.cardview.widget.CardView)) view = (View) view.getParent();
        return view;
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = Device.shown(activity, id);
        // Passes the field through Device.tappable before setting its text.
        Device.tappable(field);
        field.setText(text);
    }

    private void assertAmounts(Activity main, String amount, String charge, String total) {
        // Each amount is trimmed and must read with a leading ₹, e.g. "₹1250.0".
        assertEquals("₹" + amount, ((TextView) Device.shown(main, R.id.amountTV)).getText().toString().trim());
        assertEquals("₹" + charge, ((TextView) Device.shown(main, R.id.kaboServiceChargeTV)).getText().toString().trim());
        assertEquals("₹" + total, ((TextView) Device.shown(main, R.id.finalAmountTV)).getText().toString().trim());
    }

    private static View dialogButton(int which) {
        // Requires the latest dialog to be an androidx AlertDialog; which is BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private static String dialogText() {
        // Reads the latest dialog's message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private JsonObject job(String id) {
        // Looks up the job record in server data by its id field.
        return device.record("jobs", "id", id);
    }

    private JsonObject bid(String id) {
        return device.record("bids", "id", id);
    }

    private JsonObject last(String key) {
        com.google.gson.JsonArray items = device.server.data.getAsJsonArray(key);
        // The newest record is the array's last element; an empty array throws.
        return items.get(items.size() - 1).getAsJsonObject();
    }
}
