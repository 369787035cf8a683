package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the rating form: three rating bars, a comment field, a submit button and the user image.
 */
public abstract class RatingFormBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView acceptInviteLabel;

  @NonNull
  public final MyLightEditText commentButton;

  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar reliabilityRatar;

  @NonNull
  public final MyButton submitButton;

  @NonNull
  public final CircleImageView userImage;

  protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView acceptInviteLabel, MyLightEditText commentButton, RatingBar qualityRatingBar,
      RatingBar ratingBar, RatingBar reliabilityRatar, MyButton submitButton,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptInviteLabel = acceptInviteLabel;
    this.commentButton = commentButton;
    this.qualityRatingBar = qualityRatingBar;
    this.ratingBar = ratingBar;
    this.reliabilityRatar = reliabilityRatar;
    this.submitButton = submitButton;
    this.userImage = userImage;
  }
}
