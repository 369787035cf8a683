package app.util.display;

/**
 * How many lines of message a snackbar shows.
 */
public enum TextStyle {
    SINGLE_LINE(1),
    /**
     * maxLines is passed to the message view's setMaxLines.
     */
    MULTI_LINE(2);

    final int maxLines;

    TextStyle(int maxLines) {
        this.maxLines = maxLines;
    }
}
