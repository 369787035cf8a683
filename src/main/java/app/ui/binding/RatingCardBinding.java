/*
 * Abstract base for a profile rating card. It exposes a book button, the card, a circular profile
 * picture, a rating bar, and texts for the give-rating prompt, location, rate, role type,
 * subcategory, title and speciality, all as public final fields. The constructor also receives
 * three layouts (the buttons row, header and offer row) but does not store them, so those three
 * are reachable only through the view tree. The stored fields are assigned once, after
 * ViewDataBinding's setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RatingCardBinding extends ViewDataBinding {
    public final MyButton bookButton;

    public final CardView cardView;

    public final MyTextView giveRatingText;

    public final MyTextView locationText;

    public final CircleImageView profilePicture;

    public final MyTextView rateText;

    public final RatingBar ratingBar;

    public final MyTextView roleTypeText;

    public final MyTextView selectedSubcatText;

    public final MyTextView titleText;

    public final MyTextView viewSpecialityText;

    /**
     * Parameters are in alphabetical order by name, not by position in the view. A subclass must
     * pass its arguments in this order, and because many share the MyTextView type, a misplaced
     * one would still compile.
     */
    protected RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyButton bookButton
        , LinearLayout buttonsLayout
        , CardView cardView
        , MyTextView giveRatingText
        , RelativeLayout headerLayout
        , MyTextView locationText
        , LinearLayout offerLayout
        , CircleImageView profilePicture
        , MyTextView rateText
        , RatingBar ratingBar
        , MyTextView roleTypeText
        , MyTextView selectedSubcatText
        , MyTextView titleText
        , MyTextView viewSpecialityText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = bookButton;
        this.cardView = cardView;
        this.giveRatingText = giveRatingText;
        this.locationText = locationText;
        this.profilePicture = profilePicture;
        this.rateText = rateText;
        this.ratingBar = ratingBar;
        this.roleTypeText = roleTypeText;
        this.selectedSubcatText = selectedSubcatText;
        this.titleText = titleText;
        this.viewSpecialityText = viewSpecialityText;
    }

}
