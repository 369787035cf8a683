/*
 * Exposes the card, edit text and icon of a search bar layout, which other layouts include as a
 * child binding; each field is set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLayoutBinding extends ViewDataBinding {

    public final CardView searchCard;

    public final AppCompatEditText searchEdit;

    public final AppCompatImageView searchIcon;

    /**
     * Views arrive by position, so a subclass must pass them in this order or a view lands in the
     * wrong field.
     */
    protected SearchLayoutBinding(Object bindingComponent, View view, int localFieldCount
            , CardView searchCard
            , AppCompatEditText searchEdit
            , AppCompatImageView searchIcon
    ) {
        super(bindingComponent, view, localFieldCount);
        this.searchCard = searchCard;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
    }
}
