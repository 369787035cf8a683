/*
 * Runs several app utilities under Robolectric. RateInputFilter is fed replayed edits, and
 * EndlessScrollListener watches a laid-out RecyclerView. AppHelper's geocoder shadow is fed fixed
 * addresses, ImagePicker gets a camera result through ActivityResultHelper, and SnackbarManager is
 * checked as the main looper's clock advances.
 */
package com.mibetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import app.job.model.LocationInfo;
import app.util.display.SnackbarBuilder;
import app.util.display.SnackbarManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    /**
     * Replays replacing before[start, end) with typed. Null means the filter keeps the edit;
     * anything else is the text it puts in place of typed, turned into a String so assertEquals
     * can compare it.
     */
    private static String edit(String before, int start, int end, String typed) {
        CharSequence kept = new RateInputFilter().filter(typed, 0, typed.length(), new SpannedString(before), start, end);
        return kept == null ? null : kept.toString();
    }

    @Test
    public void rateFilterKeepsSevenDigitsTwoDecimalsAndNoLeadingPoint() {
        // Seven integer digits and two decimals are accepted; an eighth integer digit, a third
        // decimal or a point on empty text come back as "".
        assertNull(edit("123456", 6, 6, "7"));
        assertNull(edit("1234567.8", 9, 9, "9"));
        assertEquals("", edit("1234567", 7, 7, "8"));
        assertEquals("", edit("12.34", 5, 5, "5"));
        assertEquals("", edit("", 0, 0, "."));
        // Deleting the digit before the point would leave ".5", so the deletion is undone.
        assertEquals("1", edit("1.5", 0, 1, ""));
        // Deleting the whole text is kept, as an empty field is allowed.
        assertNull(edit("1.5", 0, 3, ""));
    }

    @Test
    public void endlessScrollAsksForTheNextPageOnceNearTheEnd() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new TextView(parent.getContext());
                // Rows are fixed at 10 px, so the 100 px list shows ten of them at a time out of
                // 30.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // An array lets the anonymous listener change the count; isLoading turns true after the
        // first request, so no second one can follow.
        final int[] requests = {0};
        list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isAllLoaded() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return requests[0] > 0;
            }

            @Override
            protected void loadNextPage() {
                requests[0]++;
            }
        });
        // Measuring and laying out at 100 by 100 places the rows; the scrolls and visible
        // positions below depend on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);

        // At offset 100, rows 10 to 19 show, and row 19 of 30 is not yet near enough to the end
        // for a request.
        list.scrollBy(0, 100);
        assertEquals(19, layoutManager.findLastVisibleItemPosition());
        assertEquals(0, requests[0]);
        // At offset 180, rows 18 to 27 show, close enough to the end of 30 to ask for the next
        // page once.
        list.scrollBy(0, 80);
        assertEquals(27, layoutManager.findLastVisibleItemPosition());
        assertEquals(1, requests[0]);
        // This reaches the last offset, 200, with rows 20 to 29, but isLoading now returns true,
        // so nothing more is asked.
        list.scrollBy(0, 20);
        assertEquals(1, requests[0]);
    }

    @Test
    public void appHelperTurnsAPointIntoTheAddressText() {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "12 Harbour Road");
        address.setAddressLine(1, "Springfield 40001");
        address.setLocality("Springfield");
        address.setAdminArea("Lakeshire");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper helper = AppHelper.getInstance(activity);
        // The geocoder is read by reflection from AppHelper's field of that name so its shadow can
        // be given a fixed address list.
        Geocoder geocoder = ReflectionHelpers.getField(helper, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));

        LocationInfo info = helper.resolve(activity, new LatLng(18.5, 73.8));
        // The two address lines are joined with ", ", and locality and admin area are taken
        // straight from the Address.
        assertEquals("12 Harbour Road, Springfield 40001", info.getAddress());
        assertEquals("Springfield", info.getLocality());
        assertEquals("Lakeshire", info.getState());
        assertEquals("18.5", info.getLatitudeText());
        assertEquals("73.8", info.getLongitudeText());

        shadowOf(geocoder).setFromLocation(new ArrayList<>());
        LocationInfo unknown = helper.resolve(activity, new LatLng(1, 2));
        assertNull(unknown.getAddress());
        // With no address found the text is null, yet the coordinates still come from the point, 2
        // printing as "2.0".
        assertEquals("2.0", unknown.getLongitudeText());
    }

    @Test
    public void pickedCameraImageReachesTheCallerOnceUnderItsRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();
        // The picker waits under request code 121, and its callback records "code:path" so both
        // can be checked.
        new ImagePicker(activity, (path, requestCode) -> picked.add(requestCode + ":" + path), 121).show();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Code 120 is not the picker's, so nothing reaches the callback.
        ActivityResultHelper.handleResult(120, Activity.RESULT_OK, result);
        assertTrue(picked.isEmpty());
        // The same result sent twice under 121 reaches the callback once.
        ActivityResultHelper.handleResult(121, Activity.RESULT_OK, result);
        ActivityResultHelper.handleResult(121, Activity.RESULT_OK, result);
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).startsWith("121:"));
        // substring(4) skips "121:", leaving the path of the file made from the data extra's
        // bitmap, which must hold bytes.
        assertTrue(new File(picked.get(0).substring(4)).length() > 0);
    }

    @Test
    public void oneSnackbarStaysOnScreenAndAShortOneGoesAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // After a second snackbar the content frame holds one view, the one SnackbarManager
        // reports as current.
        SnackbarManager.build(SnackbarBuilder.make(activity).setMessage("first")).show();
        SnackbarManager.build(SnackbarBuilder.make(activity).setMessage("second")).show();
        assertEquals(1, content.getChildCount());
        assertEquals(content.getChildAt(0), SnackbarManager.getCurrent());

        // Moving the main looper's clock three seconds runs the pending dismissal, removing the
        // view and clearing the current snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, content.getChildCount());
        assertNull(SnackbarManager.getCurrent());
    }
}
