package app.util.display;

/**
 * Delivers the DisplayTarget produced by an operation.
 */
public interface ResultCallback {

    void onResult(DisplayTarget target);
}
