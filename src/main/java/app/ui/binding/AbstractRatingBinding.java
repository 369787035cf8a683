package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

/**
 * Base for the rating detail layout; only some of the constructor's views become fields.
 */
public abstract class AbstractRatingBinding extends ViewDataBinding {

    public final MyLightTextView titleTV;
    public final MyLightTextView subtitleTV;

    public final LinearLayout contentLL;
    public final AppCompatImageView iconIV;
    public final MyTextView priceTV;
    public final MyLightTextView dateTV;

    public final LinearLayout statusLL;

    public final RatingBar attitudeRB;
    public final RatingBar punctualityRB;
    public final RatingBar qualityRB;
    public final RecyclerView reviewsRV;

    public final MyTextView countTV;
    public final MyLightTextView ratingTV;

    public final AppCompatImageView closeIV;

    public final LinearLayout footerLL;
    public final LinearLayout buttonsLL;
    public final MyTextView summaryTV;

    public final MyLightTextView captionTV;

    public final LinearLayout headerLayout;
    public final LinearLayout ratingLayout;
    public final View detailsDivider;

    /**
     * The header and red layouts are kept as headerLayout and ratingLayout, d3 as detailsDivider;
     * the views d1, d2 and d4 are accepted but dropped.
     */
    protected AbstractRatingBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerLinearLayout
            , MyLightTextView titleTV
            , MyLightTextView subtitleTV
            , LinearLayout contentLL
            , AppCompatImageView iconIV
            , MyTextView priceTV
            , MyLightTextView dateTV
            , LinearLayout statusLL
            , LinearLayout redLinearLayout
            , RatingBar attitudeRB
            , RatingBar punctualityRB
            , RatingBar qualityRB
            , RecyclerView reviewsRV
            , MyTextView countTV
            , MyLightTextView ratingTV
            , View d1
            , View d2

            , View d3
            , View d4
            , AppCompatImageView closeIV
            , LinearLayout footerLinearLayout
            , LinearLayout buttonLayout
            , MyTextView summaryTV
            , MyLightTextView termsTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTV = titleTV;
        this.subtitleTV = subtitleTV;
        this.contentLL = contentLL;
        this.iconIV = iconIV;
        this.priceTV = priceTV;
        this.dateTV = dateTV;
        this.statusLL = statusLL;

        this.attitudeRB = attitudeRB;
        this.punctualityRB = punctualityRB;
        this.qualityRB = qualityRB;
        this.reviewsRV = reviewsRV;
        this.countTV = countTV;
        this.ratingTV = ratingTV;

        this.closeIV = closeIV;
        // The field names differ from the parameters: footerLinearLayout becomes footerLL and
        // buttonLayout becomes buttonsLL.
        this.footerLL = footerLinearLayout;
        this.buttonsLL = buttonLayout;
        this.summaryTV = summaryTV;

        // termsTV is stored as captionTV.
        this.captionTV = termsTV;
        this.headerLayout = headerLinearLayout;
        this.ratingLayout = redLinearLayout;
        this.detailsDivider = d3;
    }
}
