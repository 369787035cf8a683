/*
 * These Robolectric tests drive the map location pickers of the customer job flow, the provider's
 * base location and My addresses. device.gpsFix and device.geocodes decide which location and
 * address the app gets, and ShadowGoogleMap records the markers drawn. Each test moves the camera
 * as a user would, then checks the camera, the address box and the requests the server received.
 * Permission prompts are played out by denying permissions through the application's shadow, then
 * granting them and calling onRequestPermissionsResult as the system would. The map helper fetches
 * the GoogleMap through the top fragment's SupportMapFragment, so it must be called after the
 * picker is on top.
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
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;
import com.mibetro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import app.account.ChangeAddressFragment;
import app.bid.ui.ChooseServiceFragment;
import stubs.device.Device;
import stubs.shadows.ShadowGoogleMap;

/** The map pickers (J11 provider base location, J18 job location) on the Maps stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * Fresh per test; tests sign in themselves because the users differ.
     */
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        // Stops the server the Device started so the next test begins from seed data.
        device.server.stop();
    }

    @Test
    public void customerPicksJobLocationBySearchAmongNearbyProviders() throws Exception {
        // Fix and address are set before the picker opens, so its first location read gets them.
        device.gpsFix(9.9312, 76.2673);
        device.geocodes("MG Road, Kochi");
        Activity screen = openJobLocation(3);

        // The map is ready at the phone's fix, and the plumbers near it show as markers.
        GoogleMap map = map(screen);
        assertEquals(new LatLng(9.9312, 76.2673), map.getCameraPosition().target);
        // The nearby-providers request is filtered by the sub-category chosen in the search, which
        // sends 3.
        assertEquals("3", device.server.received.get("api/user/nearby-user").body.getAsJsonObject("UserServiceCategory").get("sub_category_id").getAsString());
        assertEquals(2, markers(map).size());
        // The user zooms out: the camera stays as they left it.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(9.9312, 76.2673), 12)));
        screen = device.settle(screen, 2);
        assertEquals(12, map.getCameraPosition().zoom, 0);

        screen = device.tap(screen, Device.shown(screen, R.id.searchTV), 2);
        // Set before the result arrives so the picker's lookup for the new place returns this
        // address.
        device.geocodes("Kakkanad, Kochi");
        // The search tap starts the place autocomplete for a result; that intent is answered with
        // a Place directly.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place("Kakkanad, Kochi", new LatLng(10.0159, 76.3419))));
        screen = device.settle(screen, 3);

        // The map is cleared and the camera moves to the place; the plumbers near it are drawn once.
        assertEquals(new LatLng(10.0159, 76.3419), map.getCameraPosition().target);
        // A new nearby-providers request is sent for the chosen place's latitude.
        assertEquals(10.0159, device.server.received.get("api/user/nearby-user").body.getAsJsonObject("User").get("latitude").getAsDouble(), 0);
        List<LatLng> drawn = new ArrayList<>();
        for (MarkerOptions marker : markers(map)) drawn.add(marker.getPosition());
        // The exact ordered list shows that old markers were cleared and each marker drawn once:
        // the place first, then the one provider near it.
        assertEquals(List.of(new LatLng(10.0159, 76.3419), new LatLng(10.0261, 76.3125)), drawn);
        assertEquals("Kakkanad, Kochi", ((TextView) Device.shown(screen, R.id.searchTV)).getText().toString());

        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        assertTrue(Device.screenOf(screen) instanceof ServiceProviderListFragment);
        // Next sends the chosen point to filter-nearby-user as text, with the digits the place
        // gave.
        JsonObject point = device.server.received.get("api/user/filter-nearby-user").body.getAsJsonObject("User");
        assertEquals("10.0159", point.get("latitude").getAsString());
        assertEquals("76.3419", point.get("longitude").getAsString());
    }

    @Test
    public void providerSetsBaseLocationWithMapAndCurrentLocationButton() throws Exception {
        device.gpsFix(9.9658, 76.2421);
        device.geocodes("Fort Kochi");
        Activity screen = device.signIn("nikhil.p", 5);
        // A provider picking Individual goes to the base-location map.
        screen = device.tap(screen, Device.clickable(Device.text(screen, "Individual")), 3);

        // The base-location map is ready at the phone's fix, whose address fills the box.
        GoogleMap map = map(screen);
        assertEquals(new LatLng(9.9658, 76.2421), map.getCameraPosition().target);
        TextView box = Device.shown(screen, R.id.searchTV);
        assertEquals("Fort Kochi", box.getText().toString());

        // Dragging the map to another point gives that point's address; the camera stays where the user left it.
        device.geocodes("Mattancherry");
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(9.9580, 76.2590), 12)));
        screen = device.settle(screen, 2);
        // The box follows the camera target after a drag.
        assertEquals("Mattancherry", box.getText().toString());
        assertEquals(12, map.getCameraPosition().zoom, 0);

        // Set back so the current-location tap's lookup gives the fix's address again.
        device.geocodes("Fort Kochi");
        // currentlocationIV moves the camera back to the fix and refills the box.
        screen = device.tap(screen, Device.shown(screen, R.id.currentlocationIV), 2);
        assertEquals(new LatLng(9.9658, 76.2421), map.getCameraPosition().target);
        assertEquals("Fort Kochi", box.getText().toString());

        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        assertTrue(Device.screenOf(screen) instanceof ChooseServiceFragment);
        JsonObject user = device.user("nikhil.p");
        // Next saves the box text and the fix to the provider's user record, coordinates as text.
        assertEquals("Fort Kochi", user.get("address").getAsString());
        assertEquals("9.9658", user.get("latitude").getAsString());
        assertEquals("76.2421", user.get("longitude").getAsString());
    }

    @Test
    public void jobLocationWithoutGpsFixAsksToRefreshAndNextNeedsAPlace() throws Exception {
        // No gpsFix is set, so the picker has no location.
        Activity screen = openJobLocation(1);
        String refresh = screen.getString(R.string.cannot_get_location_please_refresh);
        assertNotNull(Device.text(screen, refresh));
        // Without a location, no nearby-providers request is sent.
        assertNull(device.server.received.get("api/user/nearby-user"));
        // After four seconds the refresh message is gone.
        screen = device.settle(screen, 4);
        assertNull(Device.text(screen, refresh));

        // The current-location button, still without a fix, shows the message again.
        screen = device.tap(screen, Device.shown(screen, R.id.currentlocationIV), 1);
        assertNotNull(Device.text(screen, refresh));
        screen = device.settle(screen, 4);

        // Next with no place picked stays on the picker and asks for a location.
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 1);
        assertNotNull(Device.text(screen, screen.getString(R.string.Plz_select_location)));
        assertTrue(Device.screenOf(screen) instanceof LocationPickerFragment);
    }

    @Test
    public void jobLocationAfterTheUserAllowsLocationAtThePrompt() throws Exception {
        device.gpsFix(9.9312, 76.2673);
        device.geocodes("MG Road, Kochi");
        // Both location permissions are denied before the picker opens, so it must ask for them.
        Activity screen = openJobLocation(3, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user allows the app the location at the system's prompt.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Granted first so the picker's checks inside the callback find location allowed.
        shadowOf(device.app).grantPermissions(asked);
        screen.onRequestPermissionsResult(99, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        screen = device.settle(screen, 3);
        assertEquals(new LatLng(9.9312, 76.2673), map(screen).getCameraPosition().target);
        assertEquals("MG Road, Kochi", ((TextView) Device.shown(screen, R.id.searchTV)).getText().toString());
        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        assertTrue(Device.screenOf(screen) instanceof ServiceProviderListFragment);
    }

    /** The address picker (My addresses) with location allowed only at its prompt; a drag keeps the user's camera. */
    @Test
    public void addressPickerAfterPermissionPromptKeepsTheUsersCamera() throws Exception {
        device.gpsFix(9.9658, 76.318);
        device.geocodes("Vyttila, Kochi");
        Activity screen = device.signIn("asha.n", 5);
        screen = Device.frames(device.tap(screen, Device.clickable(Device.text(device.openDrawer(screen), "My addresses")), 3));
        // Denied only now, after My addresses is open, so the prompt comes from the add-address
        // map.
        shadowOf(device.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        screen = device.tap(screen, Device.shown(screen, R.id.add_addressTV), 3);

        // The user allows location at the prompt: the map is ready at the phone's fix.
        ShadowActivity.PermissionsRequest prompt = shadowOf(screen).getLastRequestedPermission();
        // The grant matches exactly what the prompt asked for, and the result is delivered with
        // the prompt's own request code.
        shadowOf(device.app).grantPermissions(prompt.requestedPermissions);
        screen.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        GoogleMap map = map(screen);
        assertEquals(new LatLng(9.9658, 76.318), map.getCameraPosition().target);

        device.geocodes("Palarivattom, Kochi");
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(10.0025, 76.306), 12)));
        screen = device.settle(screen, 2);
        assertEquals("Palarivattom, Kochi", ((TextView) Device.shown(screen, R.id.searchTV)).getText().toString());
        // The camera stays at the dragged point and zoom rather than going back to the fix.
        assertEquals(new LatLng(10.0025, 76.306), map.getCameraPosition().target);
        assertEquals(12, map.getCameraPosition().zoom, 0);

        screen = device.tap(screen, Device.shown(screen, R.id.nextBT), 3);
        // Next returns to the address form with the picked place.
        assertTrue(Device.screenOf(screen) instanceof ChangeAddressFragment);
    }

    /** The signed-in customer searches for plumbing and taps it: the job-location picker (the app not yet allowed the given permissions). */
    private Activity openJobLocation(int seconds, String... denied) throws Exception {
        Activity screen = device.signIn("asha.n", 5);
        // fab opens the service search.
        screen = device.tap(screen, Device.shown(screen, R.id.fab), 3);
        ((EditText) Device.shown(screen, R.id.edit_text_searchET)).setText("plumb");
        screen = device.settle(screen, 2);
        // Denied after sign-in and search, just before the tap that opens the picker.
        shadowOf(device.app).denyPermissions(denied);
        // The tap goes to the row two levels above the suggestion text.
        return device.tap(screen, (View) Device.text(screen, "plumbing").getParent().getParent(), seconds);
    }

    /** The map the picker on top got. */
    private GoogleMap map(Activity screen) throws Exception {
        // A one-element array holds the callback's map, because a lambda cannot assign a local
        // variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) Device.screenOf(screen).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // One second lets the asynchronous callback run; if it does not, null is returned.
        device.settle(screen, 1);
        return map[0];
    }

    private static List<MarkerOptions> markers(GoogleMap map) {
        // The map's shadow keeps the MarkerOptions the app added.
        return ((ShadowGoogleMap) Shadow.extract(map)).getMarkers();
    }
}
