/*
 * Lets the customer pick a job location on a map, by panning, with the current-location button or
 * through Places autocomplete, then passes the draft job on to ServiceProviderListFragment. Once
 * both location permissions are held, the last known location is read, the map is requested
 * asynchronously and the click handlers are wired. onMapReady centres the map on that location and
 * asks the server for nearby users, and each reply adds a marker per user. Every camera stop
 * resolves the centre to an address, stored in selectedAddress and shown in the search text;
 * submitLocation copies both into the draft.
 */
package app.customer.jobs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.MapPickerBinding;
import app.account.BaseFragment;
import app.data.model.parcel.UserProfile;
import app.job.model.JobPost;
import app.job.model.LocationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPickerFragment extends BaseFragment implements OnMapReadyCallback, BaseActivity.PermissionCallback {

    private MapPickerBinding binding;

    private GoogleMap map;
    /**
     * Latest chosen place; set by showAddress and on every camera stop, and read by submitLocation
     * for the coordinates.
     */
    private LocationInfo selectedAddress;
    private String addressText;
    /**
     * Job being created, received as the "data" argument and handed on with its location filled
     * in.
     */
    private JobPost draft;
    /**
     * Last known device location, read once permission is held; when it is null, an error is shown
     * instead of centring the map.
     */
    private Location currentLocation;
    /**
     * Users returned by the nearby-user request; each one becomes a map marker.
     */
    private ArrayList<UserProfile> nearbyUsers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            draft = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cancelIV) {
            activity.closeFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.choose_location), false);
        // The previous root is detached from its parent before a new binding is inflated.
        if (binding != null) {
            final ViewGroup parentViewGroup = (ViewGroup) binding.getRoot().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(binding.getRoot());
            }
        }
        try {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false);
        } catch (Exception ignored) {

        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // The map and click listeners are set up only when requestPermissions reports both
        // location permissions as already held. A later grant comes through onPermissionGranted,
        // which calls back in here.
        if (activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 121, this)) {
            currentLocation = activity.appHelper.getLastLocation(activity);
            loadMap();
            setupClickListeners();
        }
    }

    /**
     * Clears any earlier nearby users and routes the search field, the next button and the
     * current-location button to onClick.
     */
    private void setupClickListeners() {
        nearbyUsers.clear();
        binding.searchText.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.searchText.setSelected(true);
        binding.currentLocationButton.setOnClickListener(this);
    }

    @Override
    public void onPermissionGranted(int RequestCode) {
        checkLocationPermission();
    }

    @Override
    public void onPermissionDenied(int RequestCode) {

    }

    /**
     * getMapAsync calls onMapReady once the map is ready; until then map stays null, and
     * moveCamera and updateLocation do nothing.
     */
    private void loadMap() {
        SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map));
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
    }

    /**
     * Stores the place and shows its locality, or the full address when the locality is null, then
     * centres on it; a null argument clears selectedAddress but leaves the text and the camera.
     */
    private void showAddress(LocationInfo locationInfo) {
        selectedAddress = locationInfo;
        if (locationInfo != null) {
            if (locationInfo.getLocality() == null) {
                binding.searchText.setText(locationInfo.getAddress() );
            } else {
                binding.searchText.setText(locationInfo.getLocality() );
            }
            moveCamera(locationInfo.getLatLng());
        }
    }

    /**
     * Centres the map on the device location and resolves its address through appHelper; does
     * nothing until both the location and the map exist.
     */
    private void updateLocation(Location location) {
        if (location != null && map != null) {
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            moveCamera(currentLatLng);
            addressText = appHelper.resolve(activity, currentLatLng).getAddress();
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setAddress(addressText);
            locationInfo.setLatitudeText(String.valueOf(currentLatLng.latitude));
            locationInfo.setLongitudeText(String.valueOf(currentLatLng.longitude));
            showAddress(locationInfo);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Tilt, rotation, the compass, the built-in location button and the map toolbar are all
        // turned off; recentring goes through the fragment's own currentLocationButton.
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        if (currentLocation != null) {
            updateLocation(currentLocation);
            fetchNearbyUsers(currentLocation);
        } else {
            showError(getString(R.string.cannot_get_location_please_refresh));
        }
        // Resolve the address under the map centre whenever the camera settles
        googleMap.setOnCameraIdleListener(() -> {
            // The camera settles after a user drag and after moveCamera's animation alike, so
            // programmatic moves also rewrite the address.
            LatLng latLng = map.getCameraPosition().target;
            addressText = appHelper.resolve(activity, latLng).getAddress();
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setAddress(addressText);
            locationInfo.setLatitudeText(String.valueOf(latLng.latitude));
            locationInfo.setLongitudeText(String.valueOf(latLng.longitude));
            // The camera stays where the user left it: moving it from here would undo their zoom
            // and settle the camera again.
            selectedAddress = locationInfo;
            binding.searchText.setText(addressText);
        });
    }

    /**
     * Adds one marker per nearby user at a position parsed from text with Double.valueOf; earlier
     * markers stay unless map.clear has run.
     */
    private void showMarkers() {
        if (nearbyUsers != null && map != null) {
            for (int i = 0; i < nearbyUsers.size(); i++) {
                    map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(nearbyUsers.get(i).latitude),
                            Double.valueOf(nearbyUsers.get(i).longitude))).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_one)));
            }
        }
    }

    /**
     * Animates to the point at zoom 15; nothing happens while the map or the point is null.
     */
    private void moveCamera(LatLng latLng) {
        if (latLng != null && map != null) {
            CameraPosition cameraPosition =
                    CameraPosition.builder().target(latLng).zoom(15).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTV:
                launchPlaceSearch();
                break;
            case R.id.nextBT:
                // Next proceeds only when the search text is non-empty and is not "NA".
                if (isFieldEmpty(binding.searchText) || getTrimmedText(binding.searchText).equalsIgnoreCase("NA")) {
                    showError(getString(R.string.Plz_select_location));
                } else {
                    submitLocation();
                }
                break;
            case R.id.currentlocationIV:
                // The current-location button reuses the location read at permission time rather
                // than asking for a new fix.
                if (currentLocation != null) {
                    updateLocation(currentLocation);
                    fetchNearbyUsers(currentLocation);
                } else {
                    showError(getString(R.string.cannot_get_location_please_refresh));
                }
                break;
        }
    }

    /**
     * Copies the shown text and selectedAddress's coordinate strings into the draft, sets jobType
     * to 2, and opens ServiceProviderListFragment in R.id.container.
     */
    private void submitLocation() {
        draft.jobLocation = binding.searchText.getText().toString();
        draft.latitude = selectedAddress.getLatitudeText();
        draft.longitude = selectedAddress.getLongitudeText();
        draft.jobType = 2;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", draft);
        activity.replaceFragmentReverseAnim(new ServiceProviderListFragment(), bundle, R.id.container);
    }

    private void launchPlaceSearch() {

        // Requests every Place field; the type filter is the first TypeFilter constant in enum
        // order.
        List<Place.Field> placeFields = new ArrayList<>(Arrays.asList(Place.Field.values()));
        final List<TypeFilter> typeFilters = new ArrayList<>(Arrays.asList(TypeFilter.values()));
        final Intent intent =
                new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)
                        .setTypeFilter(typeFilters.get(0))
                        .build(activity);
        // Request code 1 ties the result back to onActivityResult.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen place is shown and old markers are cleared from the map; its
                // coordinates are wrapped in a Location so that fetchNearbyUsers can take them.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setAddress(String.valueOf(place.getAddress()));
                locationInfo.setLatitudeText(String.valueOf(place.getLatLng().latitude));
                locationInfo.setLongitudeText(String.valueOf(place.getLatLng().longitude));
                showAddress(locationInfo);
                nearbyUsers.clear();
                map.clear();
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(place.getLatLng().latitude);
                location.setLongitude(place.getLatLng().longitude);
                fetchNearbyUsers(location);
            } else {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    /**
     * The body nests latitude and longitude under User and the draft's subcategory id under
     * UserServiceCategory; the reply is handled in onApiResponse.
     */
    private void fetchNearbyUsers(Location location) {
        JsonBuilder locationFields = new JsonBuilder();
        locationFields.putField("latitude", location.getLatitude());
        locationFields.putField("longitude", location.getLongitude());
        JsonBuilder categoryField = new JsonBuilder();
        categoryField.putField("sub_category_id", draft.subcategoryId);
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("User", locationFields.fieldsToJson());
        jsonBuilder.putField("UserServiceCategory", categoryField.fieldsToJson());
        activity.apiService.request("api/user/nearby-user", jsonBuilder.fieldsToJson().toString(), this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            // Only a nearby-user reply with status 200 is handled; the users are appended to
            // nearbyUsers and drawn as markers.
            if (response.getString("url").equalsIgnoreCase("api/user/nearby-user") && response.getInt("status") == 200) {
                JSONArray jsonArray = response.getJSONArray("detail");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        UserProfile user = gson.fromJson(object.toString(), UserProfile.class);
                        nearbyUsers.add(user);
                    }
                }
                showMarkers();
            }
        } catch (JSONException ignored) {
        }
    }
}
