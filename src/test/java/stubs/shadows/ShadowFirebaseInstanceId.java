// Stands in for Firebase's instance-id servers, which cannot be reached here: getInstanceId hands
// the app an id and push token made once for this install and kept in its preferences.
package stubs.shadows;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("host_instance_id", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("id", id).putString("token", id + ":" + UUID.randomUUID().toString().replace("-", "")).commit();
        }
        final String id = prefs.getString("id", null);
        final String token = prefs.getString("token", null);
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
