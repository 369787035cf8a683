// Stands in for Google Maps' camera updates, which Play services makes once the maps are
// initialised (never under Robolectric): the update carries the camera position, and
// ShadowGoogleMap moves its camera there.
package stubs.shadows;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = CameraUpdateFactory.class, isInAndroidSdk = false)
public class ShadowCameraUpdateFactory {

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(cameraPosition)));
    }
}
