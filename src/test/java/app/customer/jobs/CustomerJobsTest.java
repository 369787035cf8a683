/*
 * Drives the customer's screens from the signed-in main activity through the stub Device, which
 * supplies a GPS fix, seeded users and records, and a fake server. Each test taps or types, lets
 * the device settle, and then checks two things: the text now on screen, and what the server
 * received (`received`, by request path) or stored (`data`). `tap` and `settle` return the
 * activity now in front, so every step reassigns `main`. Setup gives both seed providers the maths
 * sub-category and signs in; teardown stops the server. Private helpers bundle the repeated paths,
 * such as opening the maths providers list, sliding the filter drawer and scrolling a view or a
 * card into sight.
 */
package app.customer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.mibetro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.device.Device;

/** The customer's jobs from the signed-in main screen: home, search, providers, My jobs (J15-J22). */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Shared per test; rebuilt in setUp, so seed edits made in one test don't reach the next.
     */
    private Device device;
    /**
     * The activity the user currently sees; always replaced by what tap/settle return.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // The phone has a GPS fix near the customer's home.
        device.gpsFix(9.93, 76.27);
        // Both seed providers teach maths too (no seed provider offers sub-category 6, which needs no location).
        device.user("ravi.k").addProperty("sub-categories", "3,6");
        // Meera also keeps 3 and 5; only sub-category 6 matters to the tests below.
        device.user("meera").addProperty("sub-categories", "3,5,6");
        main = device.signIn("asha.n", 5);
    }

    @After
    public void tearDown() {
        // The fake server is stopped after each test, and a new one starts with the next test's
        // Device.
        device.server.stop();
    }

    @Test
    public void j15HomeShowsTheServersCategoriesAndBanners() throws Exception {
        // The home screen asked for banners with role=2.
        assertEquals("2", device.server.received.get("api/banner/all-banner").query.get("role"));
        assertNotNull(device.server.received.get("api/categories/list"));
        for (String name : new String[]{"Home repair", "Cleaning", "Lessons"}) assertNotNull(name, Device.text(main, name));
        // Back from the search, the home screen shows its one banner once.
        main = device.tap(main, Device.shown(main, R.id.fab), 2);
        main.onBackPressed();
        main = device.settle(main, 3);
        // One banner after coming back means returning from the search did not load the banner
        // list a second time.
        assertEquals(1, ((ViewPager) Device.shown(main, R.id.coverPagerVP)).getAdapter().getCount());
    }

    @Test
    public void j16CategoryListsOnlyItsServices() throws Exception {
        // Device.row taps the whole row that holds the text, not just the label.
        main = device.tap(main, Device.row(Device.text(main, "Lessons")), 3);
        assertTrue(Device.screenOf(main) instanceof CategoryFragment);
        assertNotNull(Device.text(main, "maths tuition"));
        // Plumbing belongs to another category, so it must not be listed here.
        assertNull(Device.text(main, "plumbing"));
    }

    @Test
    public void j17SearchFindsByKeywordAndLeadsToProviders() throws Exception {
        main = device.tap(main, Device.shown(main, R.id.fab), 2);
        ((EditText) Device.shown(main, R.id.edit_text_searchET)).setText("pipe");
        // "pipe" does not occur in "plumbing", so this result can only come from the service's
        // keywords.
        main = device.settle(main, 1);
        assertNotNull(Device.text(main, "plumbing"));
        ((EditText) Device.shown(main, R.id.edit_text_searchET)).setText("math");
        main = device.settle(main, 1);
        // The list is filtered again for the new query, not appended to.
        assertNull(Device.text(main, "plumbing"));
        // The result shows below the search card, not under it, and the card's button can be tapped.
        View result = Device.row(Device.text(main, "maths tuition")), search = Device.shown(main, R.id.card_search);
        int[] resultAt = new int[2], searchAt = new int[2];
        result.getLocationOnScreen(resultAt);
        search.getLocationOnScreen(searchAt);
        // Screen y of the result's top must be at or below the card's bottom edge.
        assertTrue(resultAt[1] >= searchAt[1] + search.getHeight());
        Device.tappable(Device.shown(main, R.id.fabIV));
        main = device.tap(main, result, 2);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing "no location" and confirming leads to the providers list.
        main = device.tap(main, Device.find(dialog, v -> v.getId() == R.id.noLocationRB), 1);
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
        assertTrue(Device.screenOf(main) instanceof ServiceProviderListFragment);
        // The providers request carries sub-category 6, which both seed providers offer since
        // setUp.
        assertEquals("6", device.server.received.get("api/user/filter-nearby-user").body.getAsJsonObject("UserServiceCategory").get("sub_category_id").getAsString());
        assertNotNull(Device.text(main, "Ravi Provider"));
    }

    @Test
    public void searchPassesOverAServiceWithoutKeywordsAndShowsNoStaleTags() throws Exception {
        // Service 6 (maths tuition) gets a null keyword_tag, so the search must skip its keywords
        // rather than fail on them.
        device.record("subcategories", "id", "6").add("keyword_tag", JsonNull.INSTANCE);
        main = device.tap(main, Device.shown(main, R.id.fab), 2);
        ((EditText) Device.shown(main, R.id.edit_text_searchET)).setText("pipe");
        main = device.settle(main, 1);
        // Plumbing's keywords show as "#tap, #pipe".
        assertNotNull(Device.text(main, "#tap, #pipe"));
        ((EditText) Device.shown(main, R.id.edit_text_searchET)).setText("math");
        main = device.settle(main, 1);
        assertNotNull(Device.text(main, "maths tuition"));
        // The maths row must not keep the tags the plumbing row showed before.
        assertNull(Device.text(main, "#tap"));
    }

    @Test
    public void providerWithoutServiceDetailsIsListed() throws Exception {
        // Meera's sub-category details are null, yet she must still be listed.
        device.user("meera").add("sub-category_details", JsonNull.INSTANCE);
        openProviders();
        assertNotNull(Device.text(main, "Meera Services"));
        assertNotNull(Device.text(main, "Ravi Provider"));
    }

    @Test
    public void j19FilterVerifiedAndClear() throws Exception {
        openProviders();
        assertNotNull(Device.text(main, "Meera Services"));
        // Five stars: nobody is rated yet, so the empty list shows its placeholder.
        slideDrawer(R.id.filterIV);
        main = device.tap(main, Device.shown(main, R.id.rate_fiveTV), 1);
        slideDrawer(R.id.applyTV);
        // Only the body of the latest filter request is read, through filterSent().
        assertEquals(5, filterSent().get("rating").getAsInt());
        Device.tappable(Device.shown(main, R.id.noDataIV));
        // Clear, then Verified only: the old rating is not sent again.
        slideDrawer(R.id.filterIV);
        main = device.tap(main, Device.shown(main, R.id.clearTV), 3);
        main = device.tap(main, Device.shown(main, R.id.verifiedRB), 1);
        slideDrawer(R.id.applyTV);
        JsonObject sent = filterSent();
        // After Clear, rating falls back to 0, verified is asked for, and distance is sent as
        // "10".
        assertEquals(0, sent.get("rating").getAsInt());
        assertEquals(1, sent.get("is_verified").getAsInt());
        assertEquals("10", sent.get("distance").getAsString());
        assertNotNull(Device.text(main, "Ravi Provider"));
        // Only Ravi comes back once verified is asked for.
        assertNull(Device.text(main, "Meera Services"));
        // Clear unchecks Verified, so the next Apply no longer asks for it.
        slideDrawer(R.id.filterIV);
        main = device.tap(main, Device.shown(main, R.id.clearTV), 3);
        slideDrawer(R.id.applyTV);
        // is_verified 0 and Meera back in the list show that Clear reset the radio.
        assertEquals(0, filterSent().get("is_verified").getAsInt());
        assertNotNull(Device.text(main, "Meera Services"));
    }

    @Test
    public void providerListStaysAsTheLastFilterLeftIt() throws Exception {
        openProviders();
        // Clear, and at once Verified only: Clear's reply comes after Apply started the list again and is dropped.
        slideDrawer(R.id.filterIV);
        // The 0 passed here, unlike the 3 used for Clear elsewhere, keeps Clear's reply pending
        // while Verified is tapped.
        main = device.tap(main, Device.shown(main, R.id.clearTV), 0);
        main = device.tap(main, Device.shown(main, R.id.verifiedRB), 0);
        slideDrawer(R.id.applyTV);
        assertNotNull(Device.text(main, "Ravi Provider"));
        assertNull(Device.text(main, "Meera Services"));
        // The user leaves the app and comes back: the list loads again with the filter.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        main = device.settle(main, 3);
        // The reload repeats the last filter's is_verified=1 rather than an unfiltered query.
        assertEquals(1, filterSent().get("is_verified").getAsInt());
        assertNotNull(Device.text(main, "Ravi Provider"));
        assertNull(Device.text(main, "Meera Services"));
    }

    @Test
    public void j20BookAProviderPostsTheJobWithItsPhoto() throws Exception {
        // Granting storage and camera up front lets the photo picker open without a permission
        // prompt.
        shadowOf(device.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openProviders();
        main = device.tap(main, Device.shown(main, R.id.bookTV), 2);
        main = device.tap(main, onScreen(R.id.saveBT), 2);
        ((EditText) Device.shown(main, R.id.descET)).setText("Algebra for class 10");
        ((EditText) Device.shown(main, R.id.budgetET)).setText("800");
        // Two photos are added and one is then deleted, so the job is posted with exactly one
        // image.
        for (int photo = 0; photo < 2; photo++) {
            main = device.tap(main, Device.shown(main, R.id.addIV), 1);
            main = device.pickPhoto(main, 3);
        }
        main = device.tap(main, Device.shown(main, R.id.deleteIV), 1);
        // The first submit sends the offer form and opens the billing form; the second submit
        // posts the job.
        main = device.tap(main, onScreen(R.id.submitBT), 2);
        main = device.tap(main, onScreen(R.id.submitBT), 5);
        // Two jobs are seeded, so the new job is the third record, at index 2.
        JsonObject job = device.server.data.getAsJsonArray("jobs").get(2).getAsJsonObject();
        // The job is for maths (sub-category 6) with the provider whose id is 2.
        assertEquals(6, job.get("subcategory_id").getAsInt());
        assertEquals(2, job.get("sp_id").getAsInt());
        assertEquals("Algebra for class 10", job.get("description").getAsString());
        assertEquals("800", job.get("job_cost").getAsString());
        // job_date is today in yyyy-MM-dd, computed the same way on both sides.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), job.get("job_date").getAsString());
        assertEquals(1, job.getAsJsonArray("image_file").size());
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
        assertTrue(Device.screenOf(main) instanceof MyJobsFragment);
        // After the confirmation the user lands on My jobs, where the new job shows as #3.
        assertNotNull(Device.text(main, "#3"));
    }

    @Test
    public void j21MyJobsCardShowsTheJobAndOpensItsMap() throws Exception {
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        // Opening My jobs asks for the jobs in state 1.
        assertEquals("1", device.server.received.get("api/jobs/jobs-list").query.get("state"));
        main = device.tap(main, Device.shown(main, R.id.cardCV), 1);
        assertNotNull(Device.text(main, "Kitchen tap is leaking"));
        assertEquals("MG Road, Kochi", ((android.widget.TextView) Device.shown(main, R.id.addressTV)).getText().toString());
        View map = Device.shown(main, R.id.mapViewIV);
        Device.tappable(map);
        map.performClick();
        Intent maps = shadowOf(device.app).getNextStartedActivity();
        // The map intent points at the job's coordinates in the loc: form.
        assertEquals("http://maps.google.com/maps?q=loc:9.9312,76.2673", maps.getDataString());
    }

    @Test
    public void myJobsNextPageKeepsTheListWhereItWas() throws Exception {
        // Ten more new jobs: the New tab has two pages.
        for (int id = 11; id <= 20; id++) {
            // Each copy is a deep copy, so changing its id leaves job 1 unchanged.
            JsonObject job = device.record("jobs", "id", "1").deepCopy();
            job.addProperty("id", id);
            device.server.data.getAsJsonArray("jobs").add(job);
        }
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        RecyclerView jobs = Device.shown(main, R.id.recyclerRV);
        // The scroll goes far past the end to reach the last row, which starts loading the next
        // page. The visible position is taken before that page arrives.
        jobs.scrollBy(0, 100000);
        int first = ((LinearLayoutManager) jobs.getLayoutManager()).findFirstVisibleItemPosition();
        main = device.settle(main, 2);
        // The last list request asked for page 1.
        assertEquals("1", device.server.received.get("api/jobs/jobs-list").query.get("page"));
        assertTrue(first > 0);
        // The first visible row is the same after the page arrives, so the list was not reset to
        // the top.
        assertEquals(first, ((LinearLayoutManager) jobs.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void j22DeleteANewJob() throws Exception {
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        // Deleting asks the server for job 1 by id.
        main = device.tap(main, Device.shown(main, R.id.delIV), 3);
        assertEquals("1", device.server.received.get("api/jobs/delete").query.get("id"));
        assertNull(Device.text(main, "#1"));
        // One of the two seeded jobs is left.
        assertEquals(1, device.server.data.getAsJsonArray("jobs").size());
    }

    @Test
    public void myJobsCardsShowOnlyTheirOwnJobsControlsAsTheListScrolls() throws Exception {
        // Expired jobs above the new job 1, scheduled ones above job 2 now waiting for payment.
        for (int id = 40; id < 46; id++) {
            // Six expired copies of job 1 (state 6, ids 40-45) and six copies of job 2 (ids 50-55)
            // are added.
            JsonObject expired = job(1).deepCopy(), scheduled = job(2).deepCopy();
            expired.addProperty("id", id);
            expired.addProperty("state_id", 6);
            scheduled.addProperty("id", id + 10);
            device.server.data.getAsJsonArray("jobs").add(expired);
            device.server.data.getAsJsonArray("jobs").add(scheduled);
        }
        // Job 2 is moved to state 7, the waiting-for-payment job the second check looks at.
        job(2).addProperty("state_id", 7);
        main = device.tap(main, Device.shown(main, R.id.jobFL), 3);
        // Rows reused while scrolling past the expired cards must still give job 1 its View offer
        // control.
        View card = scrollToCard("#45", "#1");
        assertNotNull(Device.find(card, v -> v.getId() == R.id.viewOfferTV));
        main = device.tap(main, Device.shown(main, R.id.job_scheduledRB), 3);
        card = scrollToCard("#55", "#2");
        // Job 2's card shows no Complete button, even after rows for other scheduled jobs were
        // reused for it.
        assertNull(Device.find(card, v -> v.getId() == R.id.completeBT));
    }

    @Test
    public void postingStopsAtTheFirstMissingEntry() throws Exception {
        main = device.tap(main, Device.row(Device.text(main, "Lessons")), 3);
        // The location question needs an answer.
        main = device.tap(main, Device.row(Device.text(main, "maths tuition")), 2);
        // Confirming with no option chosen shows the message and leaves the dialog open.
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 1);
        assertNotNull(Device.text(main, "Please choose one option!"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        main = device.tap(main, Device.find(dialog, v -> v.getId() == R.id.noLocationRB), 1);
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
        main = device.tap(main, Device.shown(main, R.id.bookTV), 2);
        main = device.tap(main, onScreen(R.id.saveBT), 2);
        // The offer needs a description, and a fixed price needs the amount.
        main = device.tap(main, onScreen(R.id.submitBT), 1);
        assertNotNull(Device.text(main, "Please enter a description"));
        ((EditText) Device.shown(main, R.id.descET)).setText("Algebra");
        main = device.tap(main, Device.shown(main, R.id.budgetIV), 1);
        main = device.tap(main, onScreen(R.id.submitBT), 1);
        assertNotNull(Device.text(main, "Please specify the rate"));
        ((EditText) Device.shown(main, R.id.budgetET)).setText("500");
        main = device.tap(main, onScreen(R.id.submitBT), 2);
        // The billing form needs a valid name (8 to 40 characters) before anything is sent.
        EditText name = Device.shown(main, R.id.fullnameET);
        name.setText("Asha");
        main = device.tap(main, onScreen(R.id.submitBT), 2);
        // "Asha" has 4 characters, short of the 8 needed, so the field shows the error.
        assertEquals("Please enter a valid name", name.getError().toString());
        assertNull(device.server.received.get("api/jobs/add"));
        // Nothing was posted and the store still holds only the two seeded jobs.
        assertEquals(2, device.server.data.getAsJsonArray("jobs").size());
    }

    /** Search for maths tuition, no location: the providers list. */
    /** The list that starts with the first job scrolled to its end, and the card of the job with the given number. */
    private View scrollToCard(String first, String number) throws Exception {
        // The first card's row sits directly in the list, so its parent is the RecyclerView.
        RecyclerView list = (RecyclerView) Device.row(Device.text(main, first)).getParent();
        // Scrolling is bounded at 100 steps of 200 pixels and stops once the list can't go further
        // down.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) list.scrollBy(0, 200);
        main = device.settle(main, 1);
        return Device.row(Device.text(main, number));
    }

    private JsonObject job(int id) {
        return device.record("jobs", "id", String.valueOf(id));
    }

    private void openProviders() throws Exception {
        // Path: Lessons, then maths tuition, then "no location" and OK, which ends on the
        // providers list.
        main = device.tap(main, Device.row(Device.text(main, "Lessons")), 3);
        main = device.tap(main, Device.row(Device.text(main, "maths tuition")), 2);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        main = device.tap(main, Device.find(dialog, v -> v.getId() == R.id.noLocationRB), 1);
        main = device.tap(main, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), 3);
    }

    /** Taps the view, then the screen draws its frames while the clock runs, as a drawer slides only frame by frame. */
    private void slideDrawer(int id) throws Exception {
        // The returned activity goes through Device.frames before settling, so the drawer
        // animation can reach its end.
        main = device.settle(Device.frames(device.tap(main, Device.shown(main, id), 1)), 2);
    }

    /** The view after the user scrolled to it: it shows whole, at least as high as its least height. */
    private View onScreen(int id) throws Exception {
        View view = Device.shown(main, id);
        // Passing true scrolls at once instead of animating, so the position is final after one
        // settle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        main = device.settle(main, 1);
        Rect seen = new Rect();
        assertTrue(view.getGlobalVisibleRect(seen));
        // A visible height equal to the full height means no part of the view is clipped.
        assertEquals(view.getHeight(), seen.height());
        assertTrue(view.getHeight() >= view.getMinimumHeight());
        return view;
    }

    private JsonObject filterSent() {
        // The filter fields are read from the "User" object of the last filter request's body.
        return device.server.received.get("api/user/filter-nearby-user").body.getAsJsonObject("User");
    }

}
