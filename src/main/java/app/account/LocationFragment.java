/*
 * Lets the user choose an address on a map and hands it to ChangeAddressFragment. Once location
 * permission is held, it reads the last known location, asks the child map fragment for its map,
 * and wires the search field, next button and current-location button. When the map is ready the
 * camera moves to that location. Every camera stop or autocomplete pick is then resolved through
 * appHelper.resolve into selectedAddress, whose address fills the search text. The next button
 * forwards selectedAddress together with the isEdit flag and address id taken from the arguments.
 */
package app.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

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
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.job.model.LocationInfo;
import app.ui.binding.MapPickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationFragment extends BaseFragment implements OnMapReadyCallback, BaseActivity.PermissionCallback {

    /**
     * Set from appHelper.resolve at each camera stop or place pick; null until the first of these.
     */
    private LocationInfo selectedAddress;
    /**
     * Read with getLastLocation on each permission pass. It may be null, and then both the map and
     * the current-location button show an error instead of moving.
     */
    private Location currentLocation;

    private MapPickerBinding binding;
    /**
     * Null until onMapReady, which is why moveCamera checks it.
     */
    private GoogleMap map;
    /**
     * isEdit and addressId are read from the "isEdit" and "id" arguments and sent on unchanged;
     * without arguments they stay false and 0.
     */
    private boolean isEdit;
    private int addressId;

    /* -------------------------------------------------------
     ------------------- Life Cycle events----------------------
     ------------------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit");
            addressId = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any host other than CustomerMainActivity is cast to ServiceProviderMainActivity, so a
        // different BaseActivity would throw ClassCastException here.
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.choose_location), false);
        else
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.choose_location), false);

        // A view kept from an earlier onCreateView is detached from its old parent before a fresh
        // binding replaces it.
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null)
                parent.removeView(binding.getRoot());
        }
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false);
        } catch (Exception ig) {
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
        // Nothing else is loaded or wired until the permission check passes.
        requestLocationPermission();
    }

    /* -------------------------------------------------------
    ------------------- Map related ----------------------
    ------------------------------------------------------- */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Tilt, rotate, the compass and the built-in location and toolbar buttons are switched
        // off; the fragment's own current-location button recentres the map instead.
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);

        if (currentLocation != null) {
            moveToCurrentLocation();
        } else {
            showError(getString(R.string.cannot_get_location_please_refresh));
        }

        // Each time the camera stops, the address under its centre becomes the selection, which
        // updates the search text; the camera already stands on that address, so it stays put.
        googleMap.setOnCameraIdleListener(() -> {
            LatLng latLng = map.getCameraPosition().target;
            // selectedAddress keeps the full resolved object for the next screen, while tmp copies
            // only the address, coordinates, locality and state for display.
            selectedAddress = appHelper.resolve(activity, latLng);
            LocationInfo tmp = new LocationInfo();
            tmp.setAddress(selectedAddress.getAddress());
            tmp.setLatitudeText(selectedAddress.getLatitudeText());
            tmp.setLongitudeText(selectedAddress.getLongitudeText());
            tmp.setLocality(selectedAddress.getLocality());
            tmp.setState(selectedAddress.getState());
            showAddress(tmp);
        });
    }

    /**
     * Does nothing until the map is ready, when no target is given, or when the camera already
     * stands on the target.
     */
    private void moveCamera(LatLng location) {
        if (location != null && map != null && !location.equals(map.getCameraPosition().target)) {
            // Zoom is fixed at 15 and the move is animated; when the animation stops, the idle
            // listener resolves the new centre.
            CameraPosition cameraPosition = CameraPosition.builder().target(location).zoom(15f).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void moveToCurrentLocation() {
        moveCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    /**
     * Used to show selected location to user. This method sets address and moves camera to address's location
     */
    private void showAddress(LocationInfo tmp) {
        // A null value leaves both the text and the camera unchanged.
        if (tmp != null) {
            binding.searchText.setText(tmp.getAddress());
            if (tmp.getLatitudeText() != null || tmp.getLongitudeText() != null) {
                // Coordinates are stored as text and parsed here, e.g. "12.5" and "77.25" give
                // LatLng(12.5, 77.25).
                moveCamera(new LatLng(Double.valueOf(tmp.getLatitudeText()), Double.valueOf(tmp.getLongitudeText())));
            }
        }
    }

    /* -------------------------------------------------------
    ------------------- Permissions ----------------------
    ------------------------------------------------------- */

    private void requestLocationPermission() {
        // Request code 121 identifies this request in the callbacks. Location is read, the map
        // loaded and listeners attached once permission is held; a later grant comes back here.
        if (activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 121, this)) {
            // A call from onPermissionGranted repeats all three steps, so the map is still
            // requested after a late grant.
            currentLocation = activity.appHelper.getLastLocation(activity);
            loadMap();
            setupListeners();
        }
    }

    /**
     * The "isEdit" and "id" keys are the same ones onCreate reads, and the new fragment is placed
     * in R.id.container.
     */
    private void navigateToNextScreen() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", selectedAddress);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("id", addressId);
        activity.addFragment(new ChangeAddressFragment(), bundle, R.id.container);
    }

    /**
     * Any request code leads back here, and the permission check runs again rather than being
     * assumed to pass.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        requestLocationPermission();
    }

    /**
     * On denial nothing is loaded: there is no location, no map callback and no button listener.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    private void setupListeners() {
        binding.searchText.setOnClickListener(this);
        // The button label follows isEdit, showing the edit text when editing and the add text
        // otherwise.
        binding.nextButton.setText(getString(isEdit ? R.string.edit_address : R.string.add_address));
        binding.nextButton.setOnClickListener(this);
        binding.searchText.setSelected(true);
        binding.currentLocationButton.setOnClickListener(this);
    }

    private void loadMap() {
        // The map fragment must sit in this fragment's layout under R.id.map; if it is missing,
        // onMapReady never runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void openPlaceSearch() {
        // Every Place field is requested, and the type filter is whichever TypeFilter constant is
        // declared first.
        List<Place.Field> fields = new ArrayList<>(Arrays.asList(Place.Field.values()));
        List<TypeFilter> types = new ArrayList<>(Arrays.asList(TypeFilter.values()));

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setTypeFilter(types.get(0))
                .build(activity);
        // Request code 1 is what onActivityResult matches to receive the chosen place.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBT:
                // The text must be non-blank and not "NA" in any letter case, so "na" is refused
                // as well.
                if (!isFieldEmpty(binding.searchText) && !getTrimmedText(binding.searchText).equalsIgnoreCase("NA")) {
                    navigateToNextScreen();
                } else {
                    showError(getString(R.string.Plz_select_location));
                }
                break;
            case R.id.searchTV:
                openPlaceSearch();
                break;
            case R.id.currentlocationIV:
                if (currentLocation != null) {
                    moveToCurrentLocation();
                } else {
                    showError(getString(R.string.cannot_get_location_please_refresh));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The picked place's coordinates are resolved again, so its address comes from the
                // same resolve call as camera stops. showAddress then moves the camera, and when
                // it settles the idle listener resolves the centre once more.
                LatLng latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                selectedAddress = appHelper.resolve(activity, latLng);
                LocationInfo tmp = new LocationInfo();
                tmp.setAddress(selectedAddress.getAddress());
                tmp.setLatitudeText(selectedAddress.getLatitudeText());
                tmp.setLongitudeText(selectedAddress.getLongitudeText());
                tmp.setLocality(selectedAddress.getLocality());
                tmp.setState(selectedAddress.getState());
                showAddress(tmp);
            } else {
                // On cancel or error, the current selection and search text stay as they were.
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }
}
