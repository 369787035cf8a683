/*
 * These Robolectric tests run ApiService against a StubServer on a local port, seeded from a file,
 * with the server's log captured in memory. Each call goes through a Recorder that lists callback
 * events by name and keeps the last JSON, error and retry. await runs the main looper until enough
 * calls complete or ten seconds pass, so assertions see the callbacks. Tests read values out of
 * the server log, edit the server's settings between calls, and in one test point the service at a
 * socket that never answers to get timeouts.
 */
package app.network.api.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.request.params.MultipartBuilder;
import app.network.api.ApiError;
import app.network.api.DemoExpiredError;
import app.network.api.ForceUpdateError;
import app.network.api.RetryRequest;
import app.network.api.ServerError;
import app.network.api.SessionExpiredError;
import app.network.api.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** ApiService against the running stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * The server writes its log here; tests read one-time codes and status lines from it.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private StubServer server;
    private ApiService api;

    @Before
    public void start() throws Exception {
        // Autoflush makes each log line visible to log.toString() as soon as it is printed.
        server = new StubServer(Paths.get("stubs/server/seed.json"), new PrintStream(log, true));
        api = ApiService.create(RuntimeEnvironment.getApplication(), false);
        // Port 0 lets the server take a free port; start returns the base URL init needs.
        api.init(server.start(0), "test", "en");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signUpSetCredentialsSignInAndReadProfile() throws Exception {
        String number = "+919000000001";
        // currenttime is sent in the query; single quotes become double quotes in call.
        assertEquals(200, call("api/user/signup?currenttime=1", "{'User':{'contact_no':'" + number + "','device_id':'phone-A'}}").json.getInt("status"));
        // The backslash before the number makes its leading plus sign literal in the pattern; the
        // group takes the four-digit code.
        Matcher code = Pattern.compile("OTP for \\" + number + ": (\\d{4})").matcher(log.toString());
        assertTrue(code.find());
        assertEquals(200, call("api/user/verify-otp", "{'User':{'contact_no':'" + number + "','otp':'" + code.group(1) + "'}}").json.getInt("status"));
        Recorder credentials = call("api/user/update-credentials", "{'User':{'contact_no':'" + number + "','device_id':'phone-A','username':'neha','password':'secret99'}}");
        assertEquals("Your username and password have been saved", credentials.json.getString("message"));

        // A second device id needs the security check with username and password, whose token is
        // saved before login.
        Recorder verification = call("api/user/security-verification?currenttime=2", "{'User':{'contact_no':'" + number + "','device_id':'phone-B'},'LoginForm':{'username':'neha','password':'secret99'}}");
        api.saveAccessToken(verification.json.getString("access-token"));
        Recorder login = call("api/user/login?currenttime=3", "{'User':{'contact_no':'" + number + "','device_id':'phone-B'}}");
        // The login response echoes the endpoint it answered.
        assertEquals("api/user/login", login.json.getString("url"));
        api.saveAccessToken(login.json.getString("access-token"));

        Recorder profile = call("api/user/get-profile", "{'User':{'device_id':'phone-B'}}");
        // A successful call gives start, response and complete, in that order, with no error.
        assertEquals("[start, response, complete]", profile.events.toString());
        assertEquals("neha", profile.json.getJSONObject("detail").getString("username"));
        assertEquals(number, profile.json.getJSONObject("detail").getString("contact_no"));
        // A number the server does not know gets the SIGN_UP error code instead of a token.
        assertEquals("SIGN_UP", call("api/user/login", "{'User':{'contact_no':'+910'}}").json.getString("error_code"));
    }

    @Test
    public void wrongOrClearedTokenExpiresTheSession() throws Exception {
        api.saveAccessToken("not-a-session");
        // A token the server never issued is reported as SessionExpiredError, not as a generic
        // failure.
        assertTrue(call("api/user/get-profile", null).error instanceof SessionExpiredError);
        // With the session cleared, no token is held, and the call still ends as an expired
        // session.
        api.clearSession(null);
        assertNull(api.getSession());
        assertTrue(call("api/user/get-profile", null).error instanceof SessionExpiredError);
    }

    @Test
    public void timeoutAndServerFailureReachOnApiErrorAndRetrySendsAgain() throws Exception {
        // A single brace is not valid JSON, so the server answers 500 and the callback gets
        // ServerError.
        Recorder failure = call("api/user/login", "{");
        assertTrue(failure.error instanceof ServerError);
        // The retry handler sends the same request again; await waits for the second completion.
        api.getRetryHandler().retry(failure.retry);
        await(failure, 2);
        // Splitting on the log line counts its occurrences: two lines give three parts, hence the
        // minus one.
        assertEquals(2, log.toString().split("api/user/login -> 500").length - 1);

        // Backlog 5 on loopback; the socket accepts connections but never replies, so each request
        // times out.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            AtomicInteger connections = new AtomicInteger();
            List<Socket> open = new ArrayList<>();
            new Thread(() -> {
                try {
                    while (true) {
                        // Accepted sockets are kept open, so requests wait out the timeout instead
                        // of failing on a closed connection.
                        open.add(silent.accept());
                        connections.incrementAndGet();
                    }
                } catch (Exception closed) {
                }
            }).start();
            // init is called again to point the service at the silent socket.
            api.init("http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/app/", "test", "en");
            Recorder timeout = new Recorder();
            // A 300 ms timeout keeps the wait short.
            api.request("api/user/page?type=3", (String) null, timeout, 300);
            await(timeout, 1);
            assertTrue(timeout.error instanceof TimeoutError);
            api.getRetryHandler().retry(timeout.retry);
            await(timeout, 2);
            // Two connections: the first attempt and the retry.
            assertEquals(2, connections.get());
            // The retry reports error and complete again but no second start.
            assertEquals("[start, error, complete, error, complete]", timeout.events.toString());
        }
    }

    @Test
    public void serverDataSendsForcedUpdateAndDemoExpiry() throws Exception {
        assertEquals(200, call("api/user/page?type=3", null).json.getInt("status"));
        // A min_version of 99.0 makes the next call fail with ForceUpdateError.
        server.data.getAsJsonObject("settings").addProperty("min_version", "99.0");
        assertTrue(call("api/user/page?type=3", null).error instanceof ForceUpdateError);
        // min_version is still 99.0 here, so the demo-expiry error takes precedence over the
        // forced update.
        server.data.getAsJsonObject("settings").addProperty("demo_expiry", "2020-01-31");
        ApiError demo = call("api/user/page?type=3", null).error;
        assertTrue(demo instanceof DemoExpiredError);
        // The error's message carries the expiry date from the settings.
        assertEquals("2020-01-31", demo.getMessage());
    }

    @Test
    public void multipartUploadArrivesWhole() throws Exception {
        // Signing in a seeded user gives the token needed for the profile update.
        api.saveAccessToken(call("api/user/login", "{'User':{'contact_no':'+911000000002','device_id':'seed-device-2'}}").json.getString("access-token"));
        byte[] picture = new byte[200_000];
        // A fixed seed gives the same 200,000 bytes each run.
        new Random(7).nextBytes(picture);
        File file = File.createTempFile("picture", ".jpg");
        Files.write(file.toPath(), picture);
        MultipartBuilder form = new MultipartBuilder();
        form.putString("User[full_name]", "Ravi K");
        form.putInt("User[role_id]", 2);
        form.putFile("User[profile_pic]", file);
        Recorder upload = new Recorder();
        // 1500 ms allows the upload of the larger body.
        api.request("api/user/update-profile", form, upload, 1500);
        JSONObject detail = await(upload, 1).json.getJSONObject("detail");
        assertEquals("Ravi K", detail.getString("full_name"));
        assertEquals(2, detail.getInt("role_id"));
        // The stored picture is fetched from the returned URL and must match byte for byte.
        try (InputStream in = new URL(detail.getString("profile_pic")).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    private Recorder call(String endpoint, String json) throws InterruptedException {
        Recorder recorder = new Recorder();
        // Inline JSON is written with single quotes, which are turned into double quotes; null
        // sends no body.
        api.request(endpoint, json == null ? null : json.replace('\'', '"'), recorder);
        return await(recorder, 1);
    }

    /** Runs the main looper until the recorder has seen the given number of completed calls. */
    private static Recorder await(Recorder recorder, int completed) throws InterruptedException {
        // The ten-second limit stops a call that never completes; the recorder is returned anyway
        // and the assertions then fail.
        long end = System.currentTimeMillis() + 10_000;
        while (recorder.events.stream().filter("complete"::equals).count() < completed && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, so it is run by hand between short sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return recorder;
    }

    /**
     * Records callbacks in arrival order, so tests can compare whole event sequences.
     */
    private static class Recorder implements ApiCallback {
        final List<String> events = new ArrayList<>();
        JSONObject json;
        ApiError error;
        RetryRequest retry;

        @Override
        public void onApiStart() {
            events.add("start");
        }

        @Override
        public void onApiResponse(String endpoint, String response, boolean isSuccess, JSONObject json) {
            events.add("response");
            this.json = json;
        }

        @Override
        public void onApiError(ApiError error, RetryRequest retry) {
            events.add("error");
            this.error = error;
            // Kept so a test can hand it to the retry handler and send the same request again.
            this.retry = retry;
        }

        @Override
        public void onApiComplete() {
            events.add("complete");
        }
    }
}
