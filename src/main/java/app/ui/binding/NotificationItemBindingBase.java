package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the notification row: its icon, date, description, time and title, with the root as
 * container.
 */
public abstract class NotificationItemBindingBase extends ViewDataBinding {
  public final CircleImageView icon;

  public final MyLightTextView dateText;

  public final MyLightTextView descriptionText;

  public final RelativeLayout container;

  public final MyLightTextView timeText;

  public final MyTextView titleText;

  /**
   * The parameters are assigned by position to their fields, so swapping two arguments of the
   * same type would swap the views silently.
   */
  protected NotificationItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, MyLightTextView dateText, MyLightTextView descriptionText,
      RelativeLayout container, MyLightTextView timeText, MyTextView titleText) {
    // The superclass runs first, and the fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.container = container;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
