package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The field names differ from the layout names; for example joinText becomes titleText and
 * verifyTV becomes detailText.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final MyLightTextView titleText;

  public final MyLightTextView subtitleText;

  public final RelativeLayout container;

  public final MyLightTextView statusText;

  public final MyTextView detailText;

  /**
   * The parameters are assigned by position to renamed fields, so swapping two arguments of the
   * same type would swap the views silently.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, MyLightTextView joinText, MyLightTextView nameTV,
      RelativeLayout profile, MyLightTextView verifyText, MyTextView verifyTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleText = joinText;
    this.subtitleText = nameTV;
    this.container = profile;
    this.statusText = verifyText;
    this.detailText = verifyTV;
  }
}
