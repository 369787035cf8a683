// Stands in for the settings of Google Maps' map (ShadowGoogleMap): the gestures and controls the
// app turns off belong to a map that is not drawn here, so the setters change nothing.
package stubs.shadows;

import com.google.android.gms.maps.UiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = UiSettings.class, isInAndroidSdk = false)
public class ShadowUiSettings {

    @Implementation
    protected void setTiltGesturesEnabled(boolean enabled) {
    }

    @Implementation
    protected void setRotateGesturesEnabled(boolean enabled) {
    }

    @Implementation
    protected void setMyLocationButtonEnabled(boolean enabled) {
    }

    @Implementation
    protected void setMapToolbarEnabled(boolean enabled) {
    }

    @Implementation
    protected void setCompassEnabled(boolean enabled) {
    }
}
