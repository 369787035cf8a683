/*
 * Abstract base for the profile card binding. Eight of the eleven views are stored as public final
 * fields. The location title, phone container and phone title are accepted but not kept. The
 * drawer binding uses this type for its header card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBindingBase extends ViewDataBinding {

    /**
     * Filled by ProfileCardBinding from slot 11.
     */
    public final MyLightTextView countTV;
    // views
    public final AppCompatImageView crossIV;
    public final MyLightTextView locationTV;
    public final MyTextView nameTV;
    public final MyLightTextView phoneTV;
    public final CircleImageView profilePicCIV;
    public final RatingBar ratingRB;
    public final MyLightTextView ratingTV;

    /**
     * The parameter order is the contract for subclasses, and each field is assigned once from the
     * argument of the same name.
     */
    protected ProfileCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , MyLightTextView countTV
            , AppCompatImageView crossIV
            , MyLightTextView locationTV
            , MyLightTextView locationTitleTV
            , MyTextView nameTV
            , RelativeLayout phoneRL
            , MyLightTextView phoneTV
            , MyLightTextView phoneTitleTV
            , CircleImageView profilePicCIV
            , RatingBar ratingRB
            , MyLightTextView ratingTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countTV = countTV;
        this.crossIV = crossIV;
        this.locationTV = locationTV;
        this.nameTV = nameTV;
        this.phoneTV = phoneTV;
        this.profilePicCIV = profilePicCIV;
        this.ratingRB = ratingRB;
        this.ratingTV = ratingTV;
    }

}
