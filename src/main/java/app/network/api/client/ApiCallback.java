package app.network.api.client;

import app.network.api.ApiError;
import app.network.api.RetryRequest;

import org.json.JSONObject;

/**
 * Receives the outcome of an ApiService call on the main thread: onApiStart, then either
 * onApiResponse or onApiError, then onApiComplete.
 */
public interface ApiCallback {

    void onApiStart();

    /** endpoint is the path as requested, response the reply's text, json the reply itself. */
    void onApiResponse(String endpoint, String response, boolean isSuccess, JSONObject json);

    /**
     * retry is the call as made; ApiService.retry sends it again without a second onApiStart.
     */
    void onApiError(ApiError error, RetryRequest retry);

    void onApiComplete();
}
