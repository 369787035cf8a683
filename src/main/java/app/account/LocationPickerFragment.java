/*
 * Lets the user pick a location on a Google Map and saves it to the user profile. The location can
 * come from three places: a place autocomplete search, the last known device location, or wherever
 * the map camera stops after a drag. Each path resolves coordinates through appHelper.resolve and
 * hands the result to showAddress. showAddress stores selectedAddress, fills searchText and moves
 * the camera. Map setup and click listeners are wired only after location permission is granted.
 * The next button posts the address to update-profile, and a status 200 reply saves the returned
 * profile and opens ChooseServiceFragment.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.bid.ui.ChooseServiceFragment;
import app.data.model.parcel.UserProfile;
import app.job.model.LocationInfo;
import app.ui.binding.MapPickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationPickerFragment extends BaseFragment implements OnMapReadyCallback, BaseActivity.PermissionCallback {

    private MapPickerBinding binding;
    /**
     * Null until onMapReady runs, so camera moves and current-location updates do nothing before
     * then.
     */
    private GoogleMap map;
    /**
     * Read once when permissions are held and not refreshed afterwards; the current-location
     * button reuses this same fix.
     */
    private Location lastLocation;
    /**
     * Last resolved location, replaced on every showAddress call including with null; saveAddress
     * reads its latitude and longitude text.
     */
    private LocationInfo selectedAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any host other than LoginSignUpActivity is cast to ServiceProviderMainActivity to set
        // the header.
        if (activity instanceof LoginSignUpActivity)
            ((LoginSignUpActivity) activity).setHeaderState(true, getString(R.string.choose_location), false);
        else {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.choose_location), false);
        }

        // If an earlier view still exists, its root is detached from its old parent before the
        // binding is replaced by a fresh inflate.
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }

        }
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false);
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All further setup is driven from the permission request, so the map and listeners stay
        // inactive until permission is held.
        requestLocationPermission();

    }

    /**
     * Requests every Place field and uses the first TypeFilter constant as the filter; request
     * code 1 is the code that onActivityResult checks for.
     */
    private void launchPlaceSearch() {

        List<Place.Field> fields = new ArrayList<>(Arrays.asList(Place.Field.values()));
        List<TypeFilter> filterList = new ArrayList<>(Arrays.asList(TypeFilter.values()));
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setTypeFilter(filterList.get(0)).build(activity);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);

                // The picked place's coordinates are resolved again, as on the drag and
                // current-location paths, so searchText shows the resolved locality or address
                // rather than the place's own name.
                LocationInfo resolvedLocation = appHelper.resolve(activity, latLng);
                showAddress(resolvedLocation);

            } else {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    private void moveCamera(LatLng latLng) {
        if (latLng != null && map != null && !latLng.equals(map.getCameraPosition().target)) {
            // Zoom 15 roughly frames a few streets; map and target are both checked because the
            // camera can be moved before onMapReady. A camera already on the target stays put, so
            // the idle listener never sets off another move.
            CameraPosition cameraPosition = CameraPosition.builder()
                    .target(latLng).zoom(15).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * The locality is preferred for the text and the full address is the fallback; for example, a
     * result with a null locality shows getAddress(). A null address is still stored, but it
     * leaves the text and camera unchanged.
     */
    private void showAddress(LocationInfo address) {
        this.selectedAddress = address;
        if (address != null) {
            if (address.getLocality() == null)
                binding.searchText.setText(address.getAddress());
            else
                binding.searchText.setText(address.getLocality());
            moveCamera(address.getLatLng());
        }
    }

    private void updateLocation(Location location) {
        // Both checks are needed: a tap that arrives before onMapReady is ignored rather than
        // resolving and moving a map that does not exist yet.
        if (location != null && map != null) {
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LocationInfo resolvedLocation = appHelper.resolve(activity, currentLatLng);
            showAddress(resolvedLocation);
        }
    }


    private void requestLocationPermission() {
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // The fragment is passed as the callback with request code 121. A true return is taken as
        // permission held and setup runs at once; otherwise onPermissionGranted calls this method
        // again, so setup happens then.
        if (activity.requestPermissions(permissions, 121, LocationPickerFragment.this)) {
            lastLocation = activity.appHelper.getLastLocation(activity);
            initMap();
            setListeners();

        }

    }


    /**
     * Shows ChooseServiceFragment in login_frame under the login host and in container otherwise,
     * and adds it to the back stack so back returns to the map.
     */
    private void openNextScreen() {
        ChooseServiceFragment chooseFragment = new ChooseServiceFragment();
        FragmentTransaction transaction =
                activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        if (activity instanceof LoginSignUpActivity)
            transaction.replace(R.id.login_frame, chooseFragment);
        else
            transaction.replace(R.id.container, chooseFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private void saveAddress() {
        JsonBuilder jb = new JsonBuilder();
        // The address sent is the visible searchText, trimmed; only the coordinates come from
        // selectedAddress.
        jb.putField("address", binding.searchText.getText().toString().trim());
        jb.putField("latitude", selectedAddress.getLatitudeText());
        jb.putField("longitude", selectedAddress.getLongitudeText());
        // The payload is nested under "User"; the 1500 value is handed to request as
        // given.
        apiService.request("api/user/update-profile", jb.nestUnder("User").toString(), this, 1500);

    }

    /**
     * The fragment itself handles all three clicks; onClick tells them apart by view id.
     */
    private void setListeners() {
        binding.searchText.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.searchText.setSelected(true);
        binding.currentLocationButton.setOnClickListener(this);
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The child map fragment calls onMapReady asynchronously once the map exists.
            mapFragment.getMapAsync(this);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject body) {
        super.onApiResponse(endpoint, replyText, isSuccess, body);
        try {
            // The API reports which endpoint it answers in the body's "url" field, so responses
            // are told apart by that and not by the endpoint parameter.
            if (body.getString("url").equalsIgnoreCase("api/user/update-profile")) {
                int status = body.getInt("status");
                // Only status 200 saves the profile and moves on; any other status is left to the
                // super call.
                if (status == 200) {
                    JSONObject detail = body.getJSONObject("detail");
                    Gson gson = new Gson();
                    // Gson maps the "detail" object onto UserProfile by field names.
                    UserProfile profile = gson.fromJson(detail.toString(), UserProfile.class);
                    activity.saveUserProfile(profile);
                    openNextScreen();

                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        requestLocationPermission();
    }

    /**
     * Denial runs no setup, so the map and listeners stay inactive.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTV:
                launchPlaceSearch();
                break;
            case R.id.currentlocationIV:
                // With no stored fix, the user is told to refresh instead of getting a move.
                if (lastLocation != null)
                    updateLocation(lastLocation);
                else {
                    showError(getString(R.string.cannot_get_location_please_refresh));
                }
                break;
            case R.id.nextBT:
                // An empty field or the text "NA", in any case, counts as no location chosen.
                if (!isFieldEmpty(binding.searchText) && !getTrimmedText(binding.searchText).equalsIgnoreCase("NA")) {
                    saveAddress();
                } else {
                    showError(getString(R.string.Plz_select_location));
                }
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Tilt, rotate, my-location button, toolbar and compass are all turned off, leaving pan
        // and zoom as the only ways to move the picker.
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);

        // Centres on the stored fix if there is one; otherwise the user is told the location is
        // unavailable.
        if (lastLocation != null)
            updateLocation(lastLocation);
        else
            showError(getString(R.string.cannot_get_location_please_refresh));

        // Every time the camera stops, the address is resolved again for the map centre, so
        // dragging the map picks a location. moveCamera to the current target leaves the camera
        // where it stopped.
        googleMap.setOnCameraIdleListener(() -> {
            LatLng target = map.getCameraPosition().target;
            moveCamera(target);

            LocationInfo resolvedLocation = appHelper.resolve(activity, target);
            showAddress(resolvedLocation);
        });
    }
}
