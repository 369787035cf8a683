package app.util.display;

/**
 * Callbacks for each user action on a Snackbar entry.
 */
public interface SnackbarListener {

    /**
     * None has a default, so an implementation supplies all six.
     */
    void onShow(Snackbar snackbar);

    void onHide(Snackbar snackbar);

    void onEdit(Snackbar snackbar);

    void onDelete(Snackbar snackbar);

    void onSelect(Snackbar snackbar);

    void onClick(Snackbar snackbar);
}
