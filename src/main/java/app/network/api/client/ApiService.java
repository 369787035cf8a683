/*
 * Runs each HTTP call on a background thread and hands the outcome to an ApiCallback on the main
 * thread. The access token lives in private shared preferences and is attached to every call while
 * stored. init must run before any request, because send prepends baseUrl and adds appName and
 * language. request calls onApiStart on the caller's thread and wraps the call in a RetryRequest.
 * retry performs the call via send and posts onApiError or onApiResponse, and in both cases then
 * onApiComplete. send turns statuses 401, 410, 426 and 5xx, as well as timeouts and I/O failures,
 * into ApiError subclasses.
 */
package app.network.api.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.net.request.params.MultipartBuilder;
import app.network.api.ApiError;
import app.network.api.DemoExpiredError;
import app.network.api.ForceUpdateError;
import app.network.api.RetryRequest;
import app.network.api.ServerError;
import app.network.api.SessionExpiredError;
import app.network.api.SocketTimeoutError;
import app.network.api.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's HTTP client. Each call goes to base URL + endpoint on a background thread and its
 * outcome reaches the ApiCallback on the main thread. Every call carries the access token saved
 * after login ("Authorization: Bearer") and the app's version ("X-App-Version"). The server
 * signals an expired session (401), an ended demo (410), a required update (426) and its own
 * failures (5xx) by status.
 */
public class ApiService {

    private static final String TAG = "ApiService";
    private static final String TOKEN = "access-token";
    private static final int DEFAULT_TIMEOUT = 30000;
    /**
     * A single static cached pool shared by all instances. Calls run concurrently, so replies can
     * arrive in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Used to post every outcome back to the main looper, whichever worker thread produced it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SharedPreferences session;
    private final boolean logCalls;
    private final String appVersion;
    /**
     * Null until init is called.
     */
    private String baseUrl;
    private String appName;
    private String language;

    private ApiService(Context context, boolean logCalls) {
        session = context.getSharedPreferences("api_session", Context.MODE_PRIVATE);
        this.logCalls = logCalls;
        String version = "";
        try {
            // The installed versionName is sent as X-App-Version. It stays "" if the package
            // lookup fails.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appVersion = version;
    }

    /** logCalls: every call and its answer are written to the log. */
    public static ApiService create(Context context, boolean logCalls) {
        return new ApiService(context, logCalls);
    }

    public void init(String baseUrl, String appName, String language) {
        this.baseUrl = baseUrl;
        this.appName = appName;
        this.language = language;
    }

    public String getSession() {
        return session.getString(TOKEN, null);
    }

    public void saveAccessToken(String token) {
        session.edit().putString(TOKEN, token).apply();
    }

    /** Drops the stored token; given a token, only when it is still the stored one. */
    public void clearSession(String token) {
        // Passing null always clears the token. Passing a token clears only if it still matches,
        // so a failure tied to an older token leaves a token saved since then in place.
        if (token == null || token.equals(getSession())) session.edit().remove(TOKEN).apply();
    }

    /** A null json sends a GET with only the endpoint's query; otherwise the text is POSTed. */
    public void request(String endpoint, String json, ApiCallback callback) {
        // 30000 ms is used for both the connect timeout and the read timeout.
        request(endpoint, json, callback, DEFAULT_TIMEOUT);
    }

    public void request(String endpoint, String json, ApiCallback callback, int timeout) {
        // onApiStart runs synchronously on the calling thread before the work is queued. retry
        // itself never calls it.
        callback.onApiStart();
        retry(new RetryRequest(endpoint, json, callback, timeout));
    }

    public void request(String endpoint, MultipartBuilder form, ApiCallback callback, int timeout) {
        callback.onApiStart();
        retry(new RetryRequest(endpoint, form, callback, timeout));
    }

    public ApiService getRetryHandler() {
        return this;
    }

    /** Sends the call again; the caller has already shown its progress (onApiStart). */
    public void retry(RetryRequest call) {
        // The network work runs off the main thread; only the callbacks below are posted back.
        EXECUTOR.execute(() -> {
            JSONObject json = null;
            String text = null;
            ApiError error = null;
            try {
                text = send(call);
                // A body that is not a JSON object, including the "" returned for an empty body,
                // throws JSONException here.
                json = new JSONObject(text);
            } catch (ApiError e) {
                error = e;
            } catch (JSONException e) {
                // Here send has returned, so text is non-null. The raw body becomes the plain
                // ApiError's message; for example, an HTML page becomes the message as it is.
                error = new ApiError(text);
            }
            // These are copied into effectively final locals so the main-thread lambda can capture
            // them.
            JSONObject reply = json;
            String replyText = text;
            ApiError failure = error;
            mainHandler.post(() -> {
                if (failure != null) {
                    call.callback.onApiError(failure, call);
                } else {
                    // isSuccess comes from the body's "status" field, not from HTTP. A 4xx other
                    // than 401, 410 or 426 also lands here, with the server's JSON.
                    call.callback.onApiResponse(call.endpoint, replyText, reply.optInt("status") == 200, reply);
                }
                // Runs after either outcome, so a caller's progress display is always closed.
                call.callback.onApiComplete();
            });
        });
    }

    private String send(RetryRequest call) throws ApiError {
        HttpURLConnection connection = null;
        try {
            // Plain concatenation. With endpoints like "api/jobs/favourite", baseUrl must end with
            // "/".
            connection = (HttpURLConnection) new URL(baseUrl + call.endpoint).openConnection();
            connection.setConnectTimeout(call.timeout);
            connection.setReadTimeout(call.timeout);
            String token = getSession();
            // Without a stored token the call goes out with no Authorization header.
            if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
            if (language != null) connection.setRequestProperty("Accept-Language", language);
            connection.setRequestProperty("User-Agent", appName);
            connection.setRequestProperty("X-App-Version", appVersion);
            if (call.body instanceof MultipartBuilder) {
                connection.setRequestProperty("Content-Type", ((MultipartBuilder) call.body).getContentType());
            } else if (call.body != null) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            }
            // With output enabled, HttpURLConnection sends a POST. Without it the request stays a
            // GET, as for a null body.
            connection.setDoOutput(call.body != null);
            if (logCalls) Log.d(TAG, "-> " + call.endpoint);
            try {
                // A timeout while connecting becomes SocketTimeoutError, which keeps it distinct
                // from a later read timeout that the outer catch maps to TimeoutError.
                connection.connect();
            } catch (SocketTimeoutException e) {
                throw new SocketTimeoutError(e.getMessage());
            }
            if (call.body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    if (call.body instanceof MultipartBuilder) ((MultipartBuilder) call.body).writeTo(out);
                    else out.write(((String) call.body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the body is read from the error stream. That stream may
            // be null, in which case read returns "".
            String text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (logCalls) Log.d(TAG, "<- " + code + " " + text);
            // For these statuses the message is the body's "error" text. Other statuses below 500
            // are returned as ordinary replies.
            if (code == 401) throw new SessionExpiredError(errorOf(text));
            if (code == 410) throw new DemoExpiredError(errorOf(text));
            if (code == 426) throw new ForceUpdateError(errorOf(text));
            if (code >= 500) throw new ServerError(errorOf(text));
            return text;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e.getMessage());
        } catch (IOException e) {
            throw new ServerError(e.getMessage());
        } finally {
            // Runs after success and after every failure, including the ApiErrors thrown above.
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // Covers a missing error stream, yielding an empty reply text.
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        // The text is decoded only once all bytes are collected, so a UTF-8 character split across
        // two buffers still decodes correctly.
        return out.toString("UTF-8");
    }

    /** The "error" text of a JSON reply, or the reply's text as it is. */
    private static String errorOf(String text) {
        try {
            // For example, {"error":"Bad token"} gives "Bad token". A JSON body without "error"
            // gives the whole text, and non-JSON text is returned as it is.
            return new JSONObject(text).optString("error", text);
        } catch (JSONException e) {
            return text;
        }
    }
}
