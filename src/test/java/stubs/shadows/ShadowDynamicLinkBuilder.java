// Stands in for Firebase's Dynamic Links server, which cannot be reached here: the long link the
// builder makes is shortened to <domain prefix>/<code>, the code a digest of the long link.
package stubs.shadows;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = DynamicLink.Builder.class, isInAndroidSdk = false)
public class ShadowDynamicLinkBuilder {

    @RealObject
    private DynamicLink.Builder builder;

    @Implementation
    protected Task<ShortDynamicLink> buildShortDynamicLink() {
        Uri longLink = builder.buildDynamicLink().getUri();
        String prefix = longLink.buildUpon().clearQuery().build().toString();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        final Uri shortLink;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
            // The code is 9 of the 20 SHA-1 bytes in URL-safe Base64, which is 12 characters, so
            // equal long links always shorten alike; the real server picks its own code.
            shortLink = Uri.parse(prefix + "/" + Base64.encodeToString(digest, 0, 9, Base64.URL_SAFE | Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }

            @Override
            public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }
}
