package app.network.api;

/** The server did not accept the stored access token (HTTP 401). */
public class SessionExpiredError extends ApiError {

    /**
     * Holds the 401 reply's "error" text, or the whole reply.
     */
    public SessionExpiredError(String message) {
        super(message);
    }
}
