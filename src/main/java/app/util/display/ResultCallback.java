package app.util.display;

/**
 * Delivers the Snackbar produced by an operation.
 */
public interface ResultCallback {

    void onResult(Snackbar snackbar);
}
