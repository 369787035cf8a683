/*
 * Abstract binding for a rating form layout: a name label, a user image, three rating bars, a
 * comment input and a submit button, each stored as a public final field. The generated subclass
 * passes the mapped views to the constructor by position. Its argument order must therefore follow
 * the parameter order here, or views land in the wrong fields or a cast fails.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RatingFormBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final MyLightEditText commentInput;

  @NonNull
  public final RatingBar attitudeRatingBar;

  @NonNull
  public final RatingBar punctualityRatingBar;

  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final MyButton submitButton;

  @NonNull
  public final CircleImageView userImage;

  protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView nameText, MyLightEditText commentInput, RatingBar attitudeRatingBar,
      RatingBar punctualityRatingBar, RatingBar qualityRatingBar, MyButton submitButton,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.commentInput = commentInput;
    this.attitudeRatingBar = attitudeRatingBar;
    this.punctualityRatingBar = punctualityRatingBar;
    this.qualityRatingBar = qualityRatingBar;
    this.submitButton = submitButton;
    this.userImage = userImage;
  }
}
