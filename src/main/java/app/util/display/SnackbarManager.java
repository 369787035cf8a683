package app.util.display;

import java.lang.ref.WeakReference;

/**
 * Keeps one snackbar on screen: showing a new one dismisses the current one.
 */
public class SnackbarManager {

    /**
     * Held weakly, so this static field does not keep the view and its activity alive.
     */
    private static WeakReference<Snackbar> current;

    public static Snackbar build(SnackbarBuilder builder) {
        return new Snackbar(builder);
    }

    /**
     * The snackbar on screen, or null when none is.
     */
    public static Snackbar getCurrent() {
        return current != null ? current.get() : null;
    }

    static void setCurrent(Snackbar snackbar) {
        // Null clears the current snackbar.
        current = snackbar != null ? new WeakReference<>(snackbar) : null;
    }
}
