package app.network.api;

/** The demo has ended (HTTP 410); the message is its last day, yyyy-MM-dd. */
public class DemoExpiredError extends ApiError {

    /**
     * Holds the 410 reply's "error" text, or the whole reply.
     */
    public DemoExpiredError(String expiryDate) {
        super(expiryDate);
    }
}
