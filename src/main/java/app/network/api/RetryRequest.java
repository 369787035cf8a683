package app.network.api;

import app.network.api.client.ApiCallback;

/**
 * One call as it was made (endpoint, JSON text or multipart form, callback and timeout in ms), so
 * that ApiService.getRetryHandler().retry can send it again unchanged.
 */
public class RetryRequest {

    public final String endpoint;
    /**
     * JSON text, a MultipartBuilder, or null for a GET; send branches on its type.
     */
    public final Object body;
    public final ApiCallback callback;
    public final int timeout;

    public RetryRequest(String endpoint, Object body, ApiCallback callback, int timeout) {
        this.endpoint = endpoint;
        this.body = body;
        this.callback = callback;
        this.timeout = timeout;
    }
}
