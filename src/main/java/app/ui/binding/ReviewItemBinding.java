/*
 * Abstract base for a review list item. It exposes a date text, a profile image, a rating bar, a
 * review text and a title text, and it provides static inflation from the adapter_reviews layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReviewItemBinding extends ViewDataBinding {
    public static ReviewItemBinding inflate(LayoutInflater inflater
    ) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReviewItemBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflateInternal(inflater, R.layout.adapter_reviews, null, false, bindingComponent);
    }
    public final MyLightTextView dateText;

    public final CircleImageView profileImage;

    public final RatingBar ratingBar;

    public final MyTextView reviewText;

    public final MyLightTextView titleText;

    /**
     * The background card is accepted but not stored.
     */
    protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView bgCard
        , MyLightTextView dateText
        , CircleImageView profileImage
        , RatingBar ratingBar
        , MyLightTextView titleText
        , MyTextView reviewText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.reviewText = reviewText;
    }

}
