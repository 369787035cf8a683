/*
 * Holds typed references to the views of one offer row, the adapter_view_offer layout: accept and
 * chat buttons, text views for dates, ids, location, rates and distance, a profile image, a rating
 * bar and an included offer-expand binding. A subclass maps the inflated view tree into numbered
 * slots and hands each view to the protected constructor, which copies the ones it keeps into
 * final fields. The static inflate methods build the layout without a parent and return its
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterViewOfferBinding extends ViewDataBinding {
  @NonNull
  public final MyButton acceptButton;

  @NonNull
  public final MyButton chatButton;

  @NonNull
  public final MyLightTextView dateText;

  @NonNull
  public final TextView doubleDownIcon;

  @NonNull
  public final TextView doubleUpIcon;

  @NonNull
  public final MyLightTextView estimateText;

  /**
   * Binding of the included layout rather than a plain view; its own views are reached through it,
   * and this binding drives its rebinds.
   */
  @NonNull
  public final AbstractRatingBinding offerExpandLayout;

  @NonNull
  public final AppCompatImageView favIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MyLightTextView idsText;

  @NonNull
  public final MyTextView locationText;

  @NonNull
  public final MyLightTextView offerRateText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final MyTextView proposedText;

  @NonNull
  public final MyTextView providerDistanceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MyLightTextView roleTypeText;

  @NonNull
  public final MyTextView serviceCategoryText;

  @NonNull
  public final MyTextView titleText;

  /**
   * Filled from the proposedDateLL argument, which the subclass takes from the slot of the
   * proposed_dateLL id.
   */
  @NonNull
  public final LinearLayout extraInfoLayout;

  /**
   * Argument order is fixed by the subclass call, which casts each mapped slot to the type
   * declared here; reordering parameters or changing a type without changing that call assigns the
   * wrong view or fails the cast. Several fields take a renamed argument, e.g. favIcon from favIV
   * and contentLayout from itemRL.
   */
  protected AdapterViewOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton acceptButton, CardView cardCV, MyButton chatButton, LinearLayout createDateLL,
      MyTextView createDateTitleTV, MyLightTextView dateText, TextView doubleDownIcon,
      TextView doubleUpIcon, LinearLayout durationLL, MyTextView estDurationText,
      MyLightTextView estimateText, AbstractRatingBinding offerExpandLayout,
      AppCompatImageView favIV, RelativeLayout itemRL, MyLightTextView idsTV, LinearLayout jobIdLL,
      MyTextView jobIdTitleTV, LinearLayout jobNoLL, MyTextView locationTV, LinearLayout offerLL,
      LinearLayout offerRateLL, MyLightTextView offerRateText, MyTextView offerRateTitleText,
      CircleImageView profilePicCIV, LinearLayout propLL, LinearLayout proposedDateLL,
      LinearLayout proposedOfferLL, MyTextView proposedText, MyTextView proposedTitleTV,
      MyTextView providerDistanceTV, RatingBar ratingRB, LinearLayout ratingsLL,
      MyLightTextView roleTypeText, MyTextView serviceCategoryText, LinearLayout spDetailsLL,
      LinearLayout spLL, LinearLayout spNameLL, MyTextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.chatButton = chatButton;
    this.dateText = dateText;
    this.doubleDownIcon = doubleDownIcon;
    this.doubleUpIcon = doubleUpIcon;
    this.estimateText = estimateText;
    this.offerExpandLayout = offerExpandLayout;
    // Must follow the assignment above because it reads the field; it links the included binding
    // to this one, so rebind requests made by the included binding go through this parent.
    setContainedBinding(this.offerExpandLayout);
    this.favIcon = favIV;
    this.contentLayout = itemRL;
    this.idsText = idsTV;
    this.locationText = locationTV;
    this.offerRateText = offerRateText;
    this.profileImage = profilePicCIV;
    this.proposedText = proposedText;
    this.providerDistanceText = providerDistanceTV;
    this.ratingBar = ratingRB;
    this.roleTypeText = roleTypeText;
    this.serviceCategoryText = serviceCategoryText;
    this.titleText = titleTV;
    this.extraInfoLayout = proposedDateLL;
  }

  @NonNull
  public static AdapterViewOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component, which stays null unless the app has
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterViewOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root itself and no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_view_offer, null, false, component);
  }
}
