/*
 * Exposes the views of a favourite card layout as final fields and builds that binding from the
 * layout resource. A subclass supplies the views through the constructor. Both inflate methods
 * create the binding, and the one-argument form uses the library's default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractFavouriteBinding extends ViewDataBinding {

    public final CardView cardCV;
    public final AppCompatImageView favIV;
    public final MyTextView locationTV;
    public final CircleImageView profilePicCIV;
    public final RatingBar ratingRB;
    public final MyTextView titleTV;
    public final MyTextView viewSkillTV;

    /**
     * The parameter order is cardCV, favIV, headerRL, locationTV, profilePicCIV, ratingRB,
     * titleTV, viewSkillTV. The three MyTextView parameters can be swapped without a compile
     * error.
     */
    protected AbstractFavouriteBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardCV
            , AppCompatImageView favIV
            , RelativeLayout headerRL
            , MyTextView locationTV
            , CircleImageView profilePicCIV
            , RatingBar ratingRB
            , MyTextView titleTV
            , MyTextView viewSkillTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardCV = cardCV;
        this.favIV = favIV;
        this.locationTV = locationTV;
        this.profilePicCIV = profilePicCIV;
        this.ratingRB = ratingRB;
        this.titleTV = titleTV;
        this.viewSkillTV = viewSkillTV;
    }

    /**
     * Inflates with a null parent and attachToParent false. The layout root comes back unattached,
     * without layout params from a parent, and the caller must add it to a container. The result
     * is cast to this type, so the layout must map to a subclass of it.
     */
    @Deprecated
    public static AbstractFavouriteBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_favourite, null, false, component);
    }

    public static AbstractFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
