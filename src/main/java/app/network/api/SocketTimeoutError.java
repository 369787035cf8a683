package app.network.api;

/** No connection to the server could be made within the request's timeout. */
public class SocketTimeoutError extends ApiError {

    /**
     * Thrown only when connect() itself times out.
     */
    public SocketTimeoutError(String message) {
        super(message);
    }
}
