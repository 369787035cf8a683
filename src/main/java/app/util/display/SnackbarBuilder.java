package app.util.display;

import android.content.Context;

/**
 * Collects what a snackbar shows; SnackbarManager.build turns it into the Snackbar to show.
 */
public class SnackbarBuilder {

    /**
     * millis is the delay before the snackbar dismisses itself; a negative value means no timer.
     */
    public enum Duration {
        LENGTH_SHORT(2000),
        // Stays until dismissed or replaced.
        LENGTH_INDEFINITE(-1);

        final long millis;

        Duration(long millis) {
            this.millis = millis;
        }
    }

    final Context context;
    /**
     * Defaults are one line and 2000 ms.
     */
    TextStyle textStyle = TextStyle.SINGLE_LINE;
    Duration duration = Duration.LENGTH_SHORT;
    String message;
    /**
     * When null, no action view is added.
     */
    String actionText;
    ActionClickListener action;

    private SnackbarBuilder(Context context) {
        this.context = context;
    }

    /**
     * The context must be the activity the snackbar is shown in.
     */
    public static SnackbarBuilder make(Context context) {
        return new SnackbarBuilder(context);
    }

    public SnackbarBuilder setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    public SnackbarBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Must not be null, since building the Snackbar reads its millis. The same holds for
     * setTextStyle.
     */
    public SnackbarBuilder setDuration(Duration duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarBuilder setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    /**
     * Runs when the action text is tapped, or the whole bar when there is no action text.
     */
    public SnackbarBuilder setAction(ActionClickListener action) {
        this.action = action;
        return this;
    }
}
