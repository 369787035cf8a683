/*
 * Base binding for an offer list item. It receives every mapped view of the layout but keeps only
 * two as public fields: the binding of the included rating section and the proposed-date layout. A
 * generated subclass finds the views and passes them in. This constructor ties the included
 * binding to this one, so the child's rebinds run through the parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterOfferBinding extends ViewDataBinding {

    // views
    public final AbstractRatingBinding offerExpandLayout;
    public final RelativeLayout proposedDateLayout;

    protected AdapterOfferBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardCV
            , LinearLayout catLL
            , MyLightTextView dateTV
            , LinearLayout durationLL
            , MyTextView estDurationTV
            , MyLightTextView estimateTV
            , AbstractRatingBinding offerExpandLayout
            , RelativeLayout proposedDateLayout
            , MyTextView idsTV
            , MyTextView locationTV
            , LinearLayout offerLL
            , LinearLayout offerRateLL
            , MyLightTextView offerRateTV
            , MyTextView offerRateTitleTV
            , CircleImageView profilePicCIV
            , LinearLayout propLL
            , LinearLayout proposedDateRL
            , MyTextView proposedTV
            , MyTextView proposedTitleTV
            , MyTextView providerDistanceTV
            , RatingBar ratingRB
            , MyLightTextView roleTypeTV
            , MyTextView sericeCategoryTV
            , MyTextView titleTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.offerExpandLayout = offerExpandLayout;
        // Makes this binding the container of the included one. A rebind that the child requests
        // is then scheduled through this parent instead of on its own.
        setContainedBinding(this.offerExpandLayout);
        this.proposedDateLayout = proposedDateLayout;
    }

}
