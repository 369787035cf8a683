package app.network.api;

/**
 * A call that did not bring back a usable answer. The subclasses name the cause; message holds
 * the text for the user and is "" when there is none.
 */
public class ApiError extends Exception {

    public String message;

    public ApiError(String message) {
        super(message);
        // null becomes "", so getMessage never returns null.
        this.message = message == null ? "" : message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
