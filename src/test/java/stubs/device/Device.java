package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.utils.AppHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.network.api.ApiError;
import app.network.api.RetryRequest;
import app.network.api.client.ApiCallback;
import app.network.api.client.ApiService;
import server.StubServer;

/**
 * Stands in for the phone that runs the app: the stand-in server on loopback as the app's backend,
 * the system that starts each activity the app asks for, the clock, the screen and the finger.
 */
public class Device {

    /** The phone's Android ID (Settings.Secure), which the app sends as device_id. */
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    public final Application app = RuntimeEnvironment.getApplication();
    public final StubServer server;
    public final String serverUrl;
    /** A copy of what the server writes to its log (the test's output), where it writes each one-time code. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    public Device() throws IOException {
        PrintStream console = System.out;
        // Server output goes both to the console and to serverLog, where code() looks for one-time
        // codes.
        server = new StubServer(Paths.get("stubs/server/seed.json"), new PrintStream(new OutputStream() {
            public void write(int b) { console.write(b); serverLog.write(b); }
        }, true));
        // The app is pointed at whatever URL start(0) returns, through the server.url property.
        serverUrl = server.start(0);
        System.setProperty("server.url", serverUrl);
        // The phone's owner has let the app use the location (GPS is Robolectric's location shadow).
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // This must match the device_id that signIn sends, as both use ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * A phone on which the seed user with this username has signed in before (the session the app
     * keeps after a login, taken from api/user/security-verification), started from its icon.
     */
    public Activity signIn(String username, int seconds) throws Exception {
        JsonObject user = user(username);
        ApiService api = ApiService.create(app, false);
        api.init(serverUrl, "test", "en");
        JSONObject[] reply = new JSONObject[1];
        // The body holds the seed user's contact_no with this phone's device_id under User, and
        // the username and password under LoginForm.
        api.request("api/user/security-verification", "{'User':{'contact_no':'" + user.get("contact_no").getAsString()
                + "','device_id':'" + ANDROID_ID + "'},'LoginForm':{'username':'" + username + "','password':'"
                + user.get("password").getAsString() + "'}}", new ApiCallback() {
            public void onApiStart() {}
            public void onApiResponse(String tag, String message, boolean isSuccess, JSONObject json) { reply[0] = json; }
            public void onApiError(ApiError error, RetryRequest retry) {}
            public void onApiComplete() {}
        });
        // Polls for at most 250 × 20 ms, about five seconds of real time. It idles the main looper
        // each time so the callback can run. If no reply comes, reply[0] stays null and the next
        // line throws.
        for (int i = 0; i < 250 && reply[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Saving the returned access token is what makes the following launch a signed-in start.
        api.saveAccessToken(reply[0].getString("access-token"));
        return launch(seconds);
    }

    /** The server's record of a user, by username (null when there is none). */
    public JsonObject user(String username) {
        return record("users", "username", username);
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
        return settle(start(intent), seconds);
    }

    /** Lets the clock, the server's replies and the activities the app starts run for the given seconds. */
    public Activity settle(Activity top, int seconds) throws Exception {
        // Each step is 100 ms of app clock plus 20 ms of real sleep for the server to answer. For
        // example, 5 seconds gives 50 steps, 5 s of app time and about 1 s of waiting.
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only intents that name a component are started here. Others, such as choosers or
            // other apps, are just printed.
            if (next != null && next.getComponent() != null) {
                // The newly started activity becomes the top one. The one under it is left as it
                // was.
                top = start(next);
            } else if (next != null) {
                System.out.println("Handed to another app: " + next);
            }
        }
        return top;
    }

    /** The user leaves the app (home) and comes back to the same screen, then the given seconds run. */
    public Activity leaveAndReturn(Activity top, int seconds) throws Exception {
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // These calls follow the order Android uses for leaving an activity and coming back to it.
        phone.callActivityOnPause(top);
        phone.callActivityOnStop(top);
        phone.callActivityOnRestart(top);
        phone.callActivityOnStart(top);
        phone.callActivityOnResume(top);
        // onPostResume is protected, so it is reached through reflection.
        ReflectionHelpers.callInstanceMethod(top, "onPostResume");
        return settle(top, seconds);
    }

    /** The last one-time code the server sent to this number (null when none). */
    public String code(String number) {
        // The number is quoted so any regex characters in it match literally. The whole log is
        // searched, and the last match wins, so a newer code supersedes an older one.
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(number) + ": (\\d+)").matcher(serverLog.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** The phone's GPS has this fix. */
    public void gpsFix(double latitude, double longitude) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on before the fix is fed in.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time so it reads as fresh.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    /** The phone's geocoder finds this address (one line) for any point. */
    public void geocodes(String line) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        // This is the same geocoder field of the AppHelper instance that the app uses.
        Geocoder geocoder = ReflectionHelpers.getField(AppHelper.getInstance(app), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    /** The seed or stored record of the table whose field has this value (null when none). */
    public JsonObject record(String table, String field, String value) {
        for (JsonElement item : server.data.getAsJsonArray(table)) {
            JsonElement stored = item.getAsJsonObject().get(field);
            // Missing and JSON-null fields are skipped. Values are compared as strings, so a
            // numeric field matches its digits. The first matching record wins.
            if (stored != null && !stored.isJsonNull() && stored.getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** A finger's tap: the view must show and have a size, as a finger can only tap what it sees. */
    public Activity tap(Activity top, View view, int seconds) throws Exception {
        tappable(view);
        view.performClick();
        return settle(top, seconds);
    }

    public static void tappable(View view) {
        // Fails the test at once when the view is missing, hidden or has no size, and names which
        // of these it was.
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("Not tappable: " + (view == null ? "no view" : view + " "
                    + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : " hidden")));
        }
    }

    /** The first shown view with this id on the activity's screen (null when none shows). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        return (T) find(activity.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** The first shown text view whose text contains the given text (null when none shows). */
    public static TextView text(Activity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    public static View find(View view, java.util.function.Predicate<View> test) {
        // Hidden subtrees are skipped entirely. The search is depth first, so a matching parent
        // wins over its children.
        if (!view.isShown()) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen shown in the activity's main frame (login_frame on the login host, else container). */
    public static Fragment screenOf(Activity activity) {
        int frame = activity instanceof LoginSignUpActivity ? R.id.login_frame : R.id.container;
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(frame);
    }

    /** The first view from this one up that takes taps (the row a text sits in). */
    public static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A second of the phone drawing its screen, which moves what slides as it is drawn (a drawer). */
    public static Activity frames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out, as Bitmap.createBitmap refuses a zero width or
        // height.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Thirty draws, each followed by 33 ms of clock, come to about one second.
        for (int i = 0; i < 30; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
        }
        return screen;
    }

    /** Taps the toolbar's drawer button; the drawer slides open as the phone draws its frames. */
    public Activity openDrawer(Activity screen) throws Exception {
        // The tap lets no clock run. The drawer's slide happens in frames().
        return frames(tap(screen, find(shown(screen, R.id.toolbarTB), v -> v instanceof ImageButton), 0));
    }

    /** Lets the clock run until the text shows (a snackbar shows for two seconds), three seconds at most. */
    public static boolean soonShows(Activity screen, String text) throws InterruptedException {
        // This allows up to 30 × 100 ms, three seconds of app clock, checking for the text before
        // each step.
        for (int i = 0; i < 30 && text(screen, text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return text(screen, text) != null;
    }

    /** The error the text field shows (null when none). */
    public static String error(Activity screen, int id) {
        CharSequence error = ((TextView) shown(screen, id)).getError();
        return error == null ? null : error.toString();
    }

    /** The user picks a photo (a small JPEG) in the gallery or camera the app opened for a result. */
    public Activity pickPhoto(Activity activity, int seconds) throws Exception {
        // nanoTime in the name gives each pick its own file.
        File photo = new File(app.getCacheDir(), "gallery-" + System.nanoTime() + ".jpg");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        ImageIO.write(image, "jpg", photo);
        // Answers the most recent request the activity started for a result, under that request's
        // code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return settle(activity, seconds);
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name and must be an Activity subclass, or this
        // throws.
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
            // An empty field shows its hint, so the hint is collected in its place.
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
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
