package app.util.display;

/**
 * Called with the snackbar whose action was tapped.
 */
public interface ActionClickListener {

    /**
     * Tapping the action does not dismiss the snackbar; call dismiss on it when that is wanted.
     */
    void onActionClicked(Snackbar snackbar);
}
