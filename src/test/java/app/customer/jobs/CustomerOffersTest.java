/*
 * These Robolectric tests sign a customer in on a simulated Device and drive the main screen with
 * taps. They check the screens reached and what the device's server received and stored. Each test
 * first edits the server's JSON data, then taps through the app, then asserts on
 * device.server.received (queries and bodies by endpoint) and device.server.data (records the app
 * changed). Every tap or settle may hand back a different activity, so the helpers write it back
 * into the shared main field. The number passed last to signIn, tap and settle is how long the app
 * is let run, as openJobLocation's seconds parameter names it in MapJobsTest.
 */
package app.customer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibetro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ocpsoft.prettytime.PrettyTime;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.PaymentFragment;
import stubs.device.Device;

/** The customer's offers and jobs under way from the signed-in main screen (J23-J31). */
@RunWith(RobolectricTestRunner.class)
public class CustomerOffersTest {

    /**
     * Fresh per test, so server data edited by one test never reaches the next.
     */
    private Device device;
    /**
     * Activity on top after the last tap or settle; helpers reassign it rather than reading a
     * stale one.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        main = device.signIn("asha.n", 5);
    }

    @After
    public void tearDown() {
        // Stops the server the Device started, so the next test's Device starts from seed data.
        device.server.stop();
    }

    @Test
    public void j23ContactDetailsOfAScheduledJob() throws Exception {
        // Job 2's card on the Scheduled tab is opened and its View offer link tapped, then three
        // seconds pass for fetch-offers to return and the proposals screen to fill.
        main = device.tap(main, in(openJobCard(R.id.job_scheduledRB, 2), R.id.viewOfferTV), 3);
        assertTrue(Device.screenOf(main) instanceof JobProposalsFragment);
        // The offers request is keyed by the job whose card was tapped, so its id must be 2.
        assertEquals("2", device.server.received.get("api/jobs/fetch-offers").query.get("id"));
        assertNotNull(Device.text(main, "Contact details"));
        assertNotNull(Device.text(main, "Ravi Provider"));
        assertEquals("Edappally, Kochi", ((TextView) Device.shown(main, R.id.addressTV)).getText().toString());
        assertNotNull(Device.text(main, "New pipes and fittings included"));
    }

    @Test
    public void j24PayCashAcceptsTheOffer() throws Exception {
        openOffers();
        // Accepting an offer leads to the payment choice, not straight to the server.
        main = device.tap(main, Device.shown(main, R.id.acceptBT), 3);
        assertTrue(Device.screenOf(main) instanceof PaymentFragment);
        // codLL is the cash option; the tap sends payment-cash with the job as jid and the
        // accepted bid as bid.
        main = device.tap(main, Device.shown(main, R.id.codLL), 3);
        assertEquals("1", device.server.received.get("api/payment-transaction/payment-cash").query.get("jid"));
        assertEquals("2", device.server.received.get("api/payment-transaction/payment-cash").query.get("bid"));
        // After a cash payment, job 1 moves from state 1 to state 2 with payment_method 1, and the
        // app returns to My jobs asking for the state-2 list.
        assertEquals(2, job(1).get("state_id").getAsInt());
        assertEquals(1, job(1).get("payment_method").getAsInt());
        assertTrue(Device.screenOf(main) instanceof MyJobsFragment);
        assertEquals("2", device.server.received.get("api/jobs/jobs-list").query.get("state"));
    }

    @Test
    public void j24CashAboveTheLimitIsRefused() throws Exception {
        // A provider without a bank account is paid in cash whatever the amount; the limit still holds.
        device.user("meera").add("bank_account", new JsonObject());
        // The limit of 400 lies below the 473 the offer shows in j26, so the cash tap must be
        // refused.
        device.server.data.getAsJsonObject("settings").getAsJsonObject("payment").addProperty("max_amount_for_cash_payment_option", "400");
        openOffers();
        main = device.tap(main, Device.shown(main, R.id.acceptBT), 3);
        // One second is enough here because no request should be made.
        main = device.tap(main, Device.shown(main, R.id.codLL), 1);
        assertNotNull(Device.text(main, "Cash payment is only possible up to"));
        // No payment-cash entry means the refusal happened in the app before any call.
        assertNull(device.server.received.get("api/payment-transaction/payment-cash"));
        // Job 1 keeps state 1, the state it had before the offer was accepted.
        assertEquals(1, job(1).get("state_id").getAsInt());
    }

    @Test
    public void j25FavouriteAProviderFromTheirOffer() throws Exception {
        openOffers();
        // The favourite request names the offering provider by user_id 3.
        main = device.tap(main, Device.shown(main, R.id.favIV), 3);
        assertEquals(3, device.server.received.get("api/jobs/favourite").body.getAsJsonObject("Favourite").get("user_id").getAsInt());
        // The seed holds one favourite, so a count of two means exactly one was added.
        assertEquals(2, device.server.data.getAsJsonArray("favourites").size());
        // Home, then the star icon, opens the favourites list, which must now show the provider.
        main = device.tap(main, Device.shown(main, R.id.homeFL), 3);
        main = device.tap(main, Device.shown(main, R.id.starIV), 3);
        assertTrue(Device.screenOf(main) instanceof FavoritesFragment);
        assertNotNull(Device.text(main, "Meera Services"));
    }

    @Test
    public void j26OffersTabShowsTheOfferAndItsDetails() throws Exception {
        openOffers();
        // Paging starts at page 0; scrolledToTheEnd later expects page 1.
        assertEquals("0", device.server.received.get("api/jobs/current-job-offers").query.get("page"));
        assertNotNull(Device.text(main, "Meera Services"));
        assertNotNull(Device.text(main, "473"));
        // Tapping the card header expands the offer to show its description and the View reviews
        // link.
        main = device.tap(main, Device.shown(main, R.id.headerRL), 1);
        assertNotNull(Device.text(main, "Washer and tap replacement"));
        Device.tappable(Device.text(main, "View reviews"));
    }

    @Test
    public void offersComeAPageAtATimeAsTheListScrolls() throws Exception {
        // Ten more open offers on job 1: eleven, two pages, on the Offers tab and on the job's own offers.
        for (int id = 101; id <= 110; id++) {
            // Each copy of bid 2 keeps its job and provider and differs only in id, so all ten
            // show on job 1 beside the original.
            JsonObject bid = device.record("bids", "id", "2").deepCopy();
            bid.addProperty("id", id);
            device.server.data.getAsJsonArray("bids").add(bid);
        }
        openOffers();
        assertEquals(11, scrolledToTheEnd("api/jobs/current-job-offers"));
        // Job 1 sits on the New tab; its own offers come from fetch-offers, which must page the
        // same way.
        main = device.tap(main, in(openJobCard(R.id.job_newRB, 1), R.id.viewOfferTV), 3);
        assertTrue(Device.screenOf(main) instanceof JobProposalsFragment);
        assertEquals(11, scrolledToTheEnd("api/jobs/fetch-offers"));
    }

    @Test
    public void offerCardsShowOnlyTheirOwnProvidersDetailsAsTheListScrolls() throws Exception {
        // Nine fixed-price offers from Ravi, now a team, above Meera's company offering by the hour.
        JsonObject ravi = device.user("ravi.k");
        // Role type 2 with number_person makes this provider a team, whose card shows the team
        // details.
        ravi.addProperty("user_role_type", 2);
        ravi.add("role_type_details", JsonParser.parseString("{'number_person': '3'}"));
        JsonArray bids = device.server.data.getAsJsonArray("bids");
        // The second bid belongs to the other provider; it is copied before rate_type changes, so
        // the nine copies keep the original rate type.
        JsonObject meera = bids.get(1).getAsJsonObject();
        for (int id = 2001; id < 2010; id++) {
            JsonObject offer = meera.deepCopy();
            offer.addProperty("id", id);
            // created_by_id 2 moves each copy to the team provider.
            offer.addProperty("created_by_id", 2);
            bids.add(offer);
        }
        // Set after the copies, so only the original offer is hourly.
        meera.addProperty("rate_type", 1);
        openOffers();
        // The row's parent is the RecyclerView that holds all offer cards.
        RecyclerView list = (RecyclerView) Device.row(Device.text(main, "Ravi Provider")).getParent();
        // Scrolls 200 pixels at a time until the list can go no further, with at most 100 steps so
        // the loop ends even if it keeps growing; the scroll makes the list reuse cards bound for
        // the team offers.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) list.scrollBy(0, 200);
        main = device.settle(main, 1);
        // The last card, bound after reuse, must show only its own provider's fields.
        View card = Device.row(Device.text(main, "Meera Services"));
        // Index 2 of getCompoundDrawables is the right-hand drawable; an hourly offer must not
        // keep an icon left by a fixed-price card.
        assertNull(((TextView) card.findViewById(R.id.offerRateTV)).getCompoundDrawables()[2]);
        // Company name and year must be visible again even if the reused view last hid them for a
        // team.
        assertEquals(View.VISIBLE, card.findViewById(R.id.nameCompanyTV).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.yearTV).getVisibility());
    }

    @Test
    public void j27MarkAScheduledJobComplete() throws Exception {
        // completeBT opens a confirmation dialog; only its positive button sends the complete
        // request.
        main = device.tap(main, in(openJobCard(R.id.job_scheduledRB, 2), R.id.completeBT), 1);
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
        assertEquals("2", device.server.received.get("api/jobs/complete").query.get("id"));
        // State 3 is the completed state that complete() also sets.
        assertEquals(3, job(2).get("state_id").getAsInt());
    }

    @Test
    public void jobInProgressIsMarkedComplete() throws Exception {
        // State 5 is given to job 2 before the screen loads, and the same two taps must still
        // reach state 3.
        job(2).addProperty("state_id", 5);
        main = device.tap(main, in(openJobCard(R.id.job_scheduledRB, 2), R.id.completeBT), 1);
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
        assertEquals(3, job(2).get("state_id").getAsInt());
    }

    @Test
    public void offerPlaysItsVoiceNote() throws Exception {
        // The first bid is the offer shown on job 2, so its voice note appears on that offer.
        device.server.data.getAsJsonArray("bids").get(0).getAsJsonObject().addProperty("voice_note", "https://example.com/voice/1.mp3");
        main = device.tap(main, in(openJobCard(R.id.job_scheduledRB, 2), R.id.viewOfferTV), 3);
        View voice = Device.shown(main, R.id.voiceIV);
        Device.tappable(voice);
        voice.performClick();
        // Playing the note starts an activity whose data is the note's URL and whose type is
        // audio/mp3.
        Intent play = shadowOf(device.app).getNextStartedActivity();
        assertEquals("https://example.com/voice/1.mp3", play.getDataString());
        assertEquals("audio/mp3", play.getType());
    }

    @Test
    public void j28DisputeACompletedJob() throws Exception {
        // Job 2 and its offer are moved to their completed states so the card shows on the
        // Completed tab with a dispute link.
        complete(job(2));
        main = device.tap(main, in(openJobCard(R.id.job_completedRB, 2), R.id.disputeTV), 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) Device.find(dialog, v -> v.getId() == R.id.disputeET)).setText(" Pipes leak again ");
        // yesTV submits the dialog; the reason with its leading and trailing spaces is stored
        // trimmed.
        main = device.tap(main, Device.find(dialog, v -> v.getId() == R.id.yesTV), 3);
        assertEquals("Pipes leak again", device.server.data.getAsJsonArray("disputes").get(0).getAsJsonObject().get("reason").getAsString());
        // An accepted dispute moves job 2 to state 8.
        assertEquals(8, job(2).get("state_id").getAsInt());
    }

    @Test
    public void j30ReviewsOfTheProvider() throws Exception {
        // Ten older reviews first: eleven in all, two pages.
        for (int id = 101; id <= 110; id++) {
            // Each older review is copied from rating 1801 and retargeted to provider 2, whose
            // reviews the list shows.
            JsonObject older = device.record("ratings", "id", "1801").deepCopy();
            older.addProperty("id", id);
            older.addProperty("service_provider_id", 2);
            device.server.data.getAsJsonArray("ratings").add(older);
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", 1);
        review.addProperty("job_id", 2);
        review.addProperty("created_by_id", 1);
        review.addProperty("service_provider_id", 2);
        // All three scores of the new review are set to 4.
        for (String rate : new String[]{"work_rate", "punctuality_rate", "attitude_rate"}) review.addProperty(rate, 4);
        review.addProperty("description", "Neat and on time");
        // Written at noon today: the list counts the time from noon, not from midnight.
        String noon = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 12:00:00";
        review.addProperty("created_on", noon);
        device.server.data.getAsJsonArray("ratings").add(review);
        // The reviews are reached from job 2's offer, whose provider is 2.
        main = device.tap(main, in(openJobCard(R.id.job_scheduledRB, 2), R.id.viewOfferTV), 3);
        main = device.tap(main, Device.text(main, "View reviews"), 3);
        assertTrue(Device.screenOf(main) instanceof RatingListFragment);
        // The reviews request carries id 2, the provider's id, and page 0 before any scroll.
        assertEquals("2", device.server.received.get("api/rating/jobs-rating").query.get("id"));
        assertNotNull(Device.text(main, "Neat and on time"));
        assertNotNull(Device.text(main, "Asha Customer"));
        // PrettyTime turns the noon timestamp into the relative text the list shows, such as a few
        // hours ago.
        assertNotNull(Device.text(main, new PrettyTime().format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(noon))));
        // Eleven reviews in total, so the scroll must ask for page 1 and end with all eleven rows.
        assertEquals(11, scrolledToTheEnd("api/rating/jobs-rating"));
    }

    @Test
    public void j31RateTheProviderOfACompletedJob() throws Exception {
        complete(job(2));
        // Job 2 is completed, so its offer screen shows a Rate job link.
        main = device.tap(main, in(openJobCard(R.id.job_completedRB, 2), R.id.viewOfferTV), 3);
        main = device.tap(main, Device.text(main, "Rate job"), 3);
        assertTrue(Device.screenOf(main) instanceof RateJobFragment);
        // The rating screen first loads the provider, user 2, to show who is being rated.
        assertEquals("2", device.server.received.get("api/user/get").query.get("id"));
        // Each of the three rating bars gets four stars by touch, as a user would give them.
        for (int id : new int[]{R.id.rating_qualityRB, R.id.rating_AtitudeRB, R.id.rating_punctualityRB}) stars(Device.shown(main, id), 4);
        ((EditText) Device.shown(main, R.id.rateET)).setText("Good work");
        main = device.tap(main, Device.shown(main, R.id.submitBT), 3);
        JsonArray ratings = device.server.data.getAsJsonArray("ratings");
        // The new rating is the last record stored.
        JsonObject rating = ratings.get(ratings.size() - 1).getAsJsonObject();
        // The field name is the assertion message, so a failure tells which score was wrong.
        for (String rate : new String[]{"work_rate", "punctuality_rate", "attitude_rate"}) assertEquals(rate, 4, rating.get(rate).getAsInt());
        assertEquals("Good work", rating.get("description").getAsString());
        assertEquals(2, rating.get("service_provider_id").getAsInt());
        assertTrue(Device.screenOf(main) instanceof MyJobsFragment);
    }

    @Test
    public void ratingAndDisputeNeedInputAndAScheduledJobStays() throws Exception {
        // A scheduled job cannot be deleted: the server says so and the card stays.
        View card = openJobCard(R.id.job_scheduledRB, 2);
        // The delete tap reaches the server, which refuses; one second is enough to see its
        // message.
        main = device.tap(main, in(card, R.id.delIV), 1);
        assertNotNull(Device.text(main, "A scheduled or completed job cannot be deleted"));
        // The job record is still in the server data after the refused delete.
        assertNotNull(job(2));
        complete(job(2));
        // A dispute needs its reason.
        card = openJobCard(R.id.job_completedRB, 2);
        main = device.tap(main, in(card, R.id.disputeTV), 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Submitting with an empty reason must be stopped in the app.
        main = device.tap(main, Device.find(dialog, v -> v.getId() == R.id.yesTV), 1);
        assertEquals("Please enter a description", ShadowToast.getTextOfLatestToast());
        // The dialog stays open for the reason to be entered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Closed so the later taps reach the screen rather than the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(device.server.received.get("api/payment-transaction/dispute-request"));
        // A rating needs all three stars.
        main = device.tap(main, in(card, R.id.viewOfferTV), 3);
        main = device.tap(main, Device.text(main, "Rate job"), 3);
        // Only two of the three bars get stars, so the punctuality bar is left empty.
        stars(Device.shown(main, R.id.rating_qualityRB), 5);
        stars(Device.shown(main, R.id.rating_AtitudeRB), 5);
        main = device.tap(main, Device.shown(main, R.id.submitBT), 1);
        assertNotNull(Device.text(main, "Please add a rating"));
        // No add request means the app refused before calling the server.
        assertNull(device.server.received.get("api/rating/add"));
    }

    /** My jobs, the given tab, the job's card opened. */
    private View openJobCard(int tab, int jobId) throws Exception {
        // jobFL opens My jobs, then the given tab's radio button selects its list.
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        main = device.tap(main, Device.shown(main, tab), 3);
        // The card is found by the job number text, then its parent row.
        View card = Device.row(Device.text(main, "#" + jobId));
        // Tapping cardCV expands the card so its buttons can be found and tapped.
        main = device.tap(main, in(card, R.id.cardCV), 1);
        // The returned card view is the one the caller searches with in().
        return card;
    }

    /** The list on the screen scrolled down to its end: asks for the second page, and the rows it then holds. */
    private int scrolledToTheEnd(String endpoint) throws Exception {
        // Each paged list in these tests shows in recyclerViewRV.
        RecyclerView list = Device.shown(main, R.id.recyclerViewRV);
        // 100000 pixels is more than any list here holds, so one scroll reaches the end and
        // triggers the next page.
        list.scrollBy(0, 100000);
        // Two seconds let the page-1 request return and its rows bind.
        main = device.settle(main, 2);
        assertEquals("1", device.server.received.get(endpoint).query.get("page"));
        // The adapter's count after the second page is every row loaded, eleven in the paging
        // tests.
        return list.getAdapter().getItemCount();
    }

    private static View in(View root, int id) {
        // Searches the descendants of root, so a button is found inside the right card even when
        // several cards share ids.
        return Device.find(root, v -> v.getId() == id);
    }

    private void openOffers() throws Exception {
        // docFL is the Offers tab; the first offers page is requested on entry.
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        assertTrue(Device.screenOf(main) instanceof JobOffersFragment);
    }

    /** The provider finished the job and the customer confirmed it (job 3, bid 13). */
    private void complete(JsonObject job) {
        // State 3 is the completed job state the other tests assert.
        job.addProperty("state_id", 3);
        // Touches only the first bid, the offer on job 2, setting it to state 13.
        device.server.data.getAsJsonArray("bids").get(0).getAsJsonObject().addProperty("state_id", 13);
    }

    private JsonObject job(int id) {
        // The record is looked up by its id as text and edited in place, so the app sees later
        // changes.
        return device.record("jobs", "id", String.valueOf(id));
    }

    /** A finger touches the given star of a rating bar. */
    private void stars(View bar, int star) throws Exception {
        // A bar that cannot take touches would fail here rather than silently ignoring the events.
        Device.tappable(bar);
        // Aims at the middle of the chosen fifth of the bar: for star 4 on a 500-pixel bar, x =
        // 500 × 3.5 / 5 = 350.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and the bar's vertical middle, so the bar reads a tap at
            // x.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            // Each obtained event is recycled once dispatched.
            event.recycle();
        }
        // One second lets the bar's listener update the screen before the next bar is touched.
        main = device.settle(main, 1);
    }
}
