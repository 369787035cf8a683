package app.network.api;

/** The server asks for a newer app version (HTTP 426); the message says so. */
public class ForceUpdateError extends ApiError {

    /**
     * Holds the 426 reply's "error" text, or the whole reply.
     */
    public ForceUpdateError(String message) {
        super(message);
    }
}
