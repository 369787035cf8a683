package app.network.api;

/** The server could not be reached or failed on the request (HTTP 5xx). */
public class ServerError extends ApiError {

    /**
     * Also thrown for any IOException while connecting, writing or reading.
     */
    public ServerError(String message) {
        super(message);
    }
}
