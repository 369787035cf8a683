package app.util.display;

/**
 * Callbacks for each user action on a DisplayTarget entry.
 */
public interface SubcategoryListener {

    void onShow(DisplayTarget target);

    void onHide(DisplayTarget target);

    void onEdit(DisplayTarget target);

    void onDelete(DisplayTarget target);

    void onSelect(DisplayTarget target);

    void onClick(DisplayTarget target);
}
