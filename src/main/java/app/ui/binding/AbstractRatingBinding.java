/*
 * Holds final references to the views of a rating details layout: name, address, description,
 * mobile, year, size, count and work type texts, three rating bars, a list, photo, voice and work
 * sections, two outer layouts and one divider. A subclass locates twenty-four views and passes
 * them by position. The constructor initialises the base binding first, then copies twenty-one of
 * them into fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class AbstractRatingBinding extends ViewDataBinding {

    public final MyLightTextView addressTV;
    public final MyLightTextView descriptionTV;

    public final LinearLayout contentLL;
    public final AppCompatImageView iconIV;
    public final MyTextView mobileTV;
    public final MyLightTextView nameCompanyTV;

    public final LinearLayout photosLL;

    /**
     * The three rating bars arrive in the order attitude, punctuality, quality. They share one
     * type, so a subclass passing them in another order still compiles.
     */
    public final RatingBar attitudeRB;
    public final RatingBar punctualityRB;
    public final RatingBar qualityRB;
    public final RecyclerView recyclerViewRV;

    public final MyTextView countTV;
    public final MyLightTextView sizeTV;

    public final AppCompatImageView voiceIV;

    public final LinearLayout voiceLL;
    public final LinearLayout workLL;
    public final MyTextView workTypeTV;

    public final MyLightTextView yearTV;

    public final LinearLayout headerLayout;
    public final LinearLayout ratingLayout;
    /**
     * Typed as a plain View, so without a cast only View methods, such as visibility changes,
     * apply to it.
     */
    public final View detailsDivider;

    /**
     * The header and red layouts are kept as headerLayout and ratingLayout, d3 as detailsDivider;
     * the views d1, d2 and d4 are accepted but dropped.
     */
    protected AbstractRatingBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerLinearLayout
            , MyLightTextView addressTV
            , MyLightTextView descriptionTV
            , LinearLayout contentLL
            , AppCompatImageView iconIV
            , MyTextView mobileTV
            , MyLightTextView nameCompanyTV
            , LinearLayout photosLL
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
            , LinearLayout voiceLL
            , LinearLayout workLL
            , MyTextView workTypeTV
            , MyLightTextView yearTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressTV = addressTV;
        this.descriptionTV = descriptionTV;
        this.contentLL = contentLL;
        this.iconIV = iconIV;
        this.mobileTV = mobileTV;
        this.nameCompanyTV = nameCompanyTV;
        this.photosLL = photosLL;

        this.attitudeRB = attitudeRB;
        this.punctualityRB = punctualityRB;
        this.qualityRB = qualityRB;
        this.recyclerViewRV = recyclerViewRV;
        this.countTV = countTV;
        this.sizeTV = sizeTV;

        this.voiceIV = voiceIV;
        this.voiceLL = voiceLL;
        this.workLL = workLL;
        this.workTypeTV = workTypeTV;

        this.yearTV = yearTV;
        this.headerLayout = headerLinearLayout;
        this.ratingLayout = redLinearLayout;
        this.detailsDivider = d3;
    }
}
