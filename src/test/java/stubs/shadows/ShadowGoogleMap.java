// Stands in for Google Maps' map, which Robolectric cannot draw: it keeps where the camera is and
// the markers added since the last clear. A camera move or animation lands at once, and the
// camera-idle listener is called (on the main looper) once the camera has moved.
package stubs.shadows;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = GoogleMap.class, isInAndroidSdk = false)
public class ShadowGoogleMap {

    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private GoogleMap.OnCameraIdleListener cameraIdleListener;
    private final List<MarkerOptions> markers = new ArrayList<>();

    /** The map stands on its own: no Play services delegate behind it. */
    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    @Implementation
    protected UiSettings getUiSettings() {
        return ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, null));
    }

    @Implementation
    protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        CameraPosition to = (CameraPosition) ObjectWrapper.unwrap(update.zzb());
        if (!to.equals(camera)) {
            camera = to;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Keeps the marker's options; no marker handle comes back, as from a map that draws none. */
    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return null;
    }

    @Implementation
    protected void clear() {
        markers.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
