package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Stands in for the phone that runs the app: the stand-in server on loopback as the app's backend,
 * the system that starts each activity the app asks for, the clock, and the screen.
 */
public class Device {

    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServer server;
    public final String serverUrl;

    public Device() throws IOException {
        server = new StubServer(Paths.get("stubs/server/seed.json"), System.out);
        serverUrl = server.start(0);
        System.setProperty("server.url", serverUrl);
        // The phone's owner has let the app use the location (GPS is Robolectric's location shadow).
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Taps the app's icon: the launcher activity the manifest names. */
    public Activity launch(int seconds) throws Exception {
        return run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), seconds);
    }

    /**
     * Starts the intent's activity and then every activity the app starts in turn, while the clock
     * and the app's replies from the server run for the given seconds; returns the activity on top.
     */
    public Activity run(Intent intent, int seconds) throws Exception {
        Activity top = start(intent);
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = start(next);
            } else if (next != null) {
                System.out.println("Handed to another app: " + next);
            }
        }
        return top;
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts the screen shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Writes what the screen shows as a PNG. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
