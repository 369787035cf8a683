package app.network.api;

/** The server took longer than the request's timeout to answer. */
public class TimeoutError extends ApiError {

    /**
     * A timeout after connecting, while writing the body or waiting for the reply.
     */
    public TimeoutError(String message) {
        super(message);
    }
}
