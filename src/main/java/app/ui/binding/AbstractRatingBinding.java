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
    public final MyLightTextView nameCompanyTV;

    public final LinearLayout statusLL;

    public final RatingBar attitudeRB;
    public final RatingBar punctualityRB;
    public final RatingBar qualityRB;
    public final RecyclerView recyclerViewRV;

    public final MyTextView countTV;
    public final MyLightTextView sizeTV;

    public final AppCompatImageView voiceIV;

    public final LinearLayout footerLL;
    public final LinearLayout buttonsLL;
    public final MyTextView summaryTV;

    public final MyLightTextView yearTV;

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
            , MyLightTextView nameCompanyTV
            , LinearLayout statusLL
            , LinearLayout redLinearLayout
            , RatingBar attitudeRB
            , RatingBar punctualityRB
            , RatingBar qualityRB
            , RecyclerView recyclerViewRV
            , MyTextView countTV
            , MyLightTextView sizeTV
            , View d1
            , View d2

            , View d3
            , View d4
            , AppCompatImageView voiceIV
            , LinearLayout footerLinearLayout
            , LinearLayout buttonLayout
            , MyTextView summaryTV
            , MyLightTextView yearTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTV = titleTV;
        this.subtitleTV = subtitleTV;
        this.contentLL = contentLL;
        this.iconIV = iconIV;
        this.priceTV = priceTV;
        this.nameCompanyTV = nameCompanyTV;
        this.statusLL = statusLL;

        this.attitudeRB = attitudeRB;
        this.punctualityRB = punctualityRB;
        this.qualityRB = qualityRB;
        this.recyclerViewRV = recyclerViewRV;
        this.countTV = countTV;
        this.sizeTV = sizeTV;

        this.voiceIV = voiceIV;
        // The field names differ from the parameters: footerLinearLayout becomes footerLL and
        // buttonLayout becomes buttonsLL.
        this.footerLL = footerLinearLayout;
        this.buttonsLL = buttonLayout;
        this.summaryTV = summaryTV;

        this.yearTV = yearTV;
        this.headerLayout = headerLinearLayout;
        this.ratingLayout = redLinearLayout;
        this.detailsDivider = d3;
    }
}
