/*
 * Exposes the views of warning_item_layout as public fields and offers static inflate methods that
 * return its binding through DataBindingUtil. The constructor renames several views:
 * messageJobCategoryTV becomes jobCategory, messageJobIdTV becomes jobId, messageJobLocationTV
 * becomes jobLocation and messageTV becomes messageText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public abstract class WarningItemBinding extends ViewDataBinding {
  public final LinearLayout jobDetailsLayout;

  public final CardView messageCard;

  public final TextView messageHeader;

  public final ImageView messageIcon;

  public final TextView jobCategory;

  public final TextView jobId;

  public final TextView jobLocation;

  public final TextView messageText;

  /**
   * Five parameters are TextView, so their order is checked only by position. Swapping two would,
   * for example, put the job id in the location field with no error.
   */
  protected WarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout jobDetailsLayout, CardView messageCard, TextView messageHeader,
      ImageView messageIcon, TextView messageJobCategoryTV, TextView messageJobIdTV,
      TextView messageJobLocationTV, TextView messageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobDetailsLayout = jobDetailsLayout;
    this.messageCard = messageCard;
    this.messageHeader = messageHeader;
    this.messageIcon = messageIcon;
    this.jobCategory = messageJobCategoryTV;
    this.jobId = messageJobIdTV;
    this.jobLocation = messageJobLocationTV;
    this.messageText = messageTV;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  public static WarningItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal passes warning_item_layout to DataBindingUtil, which builds and returns the
   * binding registered for it.
   */
  @Deprecated
  public static WarningItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WarningItemBinding>inflateInternal(inflater, R.layout.warning_item_layout, root, attachToRoot, component);
  }
}
