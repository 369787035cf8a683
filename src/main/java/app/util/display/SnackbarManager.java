package app.util.display;

import java.lang.ref.WeakReference;

/**
 * Keeps one snackbar on screen: showing a new one dismisses the current one.
 */
public class SnackbarManager {

    private static WeakReference<DisplayTarget> current;

    public static DisplayTarget build(SnackbarBuilder builder) {
        return new DisplayTarget(builder);
    }

    /**
     * The snackbar on screen, or null when none is.
     */
    public static DisplayTarget getCurrent() {
        return current != null ? current.get() : null;
    }

    static void setCurrent(DisplayTarget target) {
        current = target != null ? new WeakReference<>(target) : null;
    }
}
