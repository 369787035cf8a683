/*
 * Exposes the views of the adapter_worker_detail_list layout as public final fields for callers to
 * fill in. The static inflate methods inflate that layout and return the concrete binding that
 * DataBindingUtil builds for it. The constructor receives every mapped view, keeps a subset as
 * fields, and links the included TicketDetailBinding so that rebinds reach it too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class AdapterWorkerDetailListBinding extends ViewDataBinding {
  public final MyLightTextView budgetPrice;

  public final MyButton cancelButton;

  public final CardView cardView;

  public final MyButton completeButton;

  public final MyLightTextView dateText;

  public final AppCompatImageView deleteIcon;

  public final MyTextView disputeText;

  public final MyTextView distanceText;

  public final TextView doubleDownFa;

  public final TextView doubleUpFa;

  public final MyTextView dropLocation;

  public final MyTextView estDuration;

  public final LinearLayout locationLayout;

  public final MyTextView idText;

  public final MyLightTextView jobDate;

  public final MyTextView jobStatus;

  /**
   * A binding of the included layout, not a plain view. Its views are reached through its own
   * fields, and it rebinds together with this one.
   */
  public final TicketDetailBinding jobBottom;

  public final MyTextView location;

  public final AppCompatImageView mapIcon;

  public final RelativeLayout mapInner;

  public final RelativeLayout onlineInner;

  public final TextView phoneCall;

  public final MyTextView pickLocation;

  public final MyTextView price;

  public final MyTextView serviceCategory;

  public final MyLightTextView viewOffer;

  public final MyLightTextView viewPrice;

  /**
   * Arguments arrive by position from the subclass, which casts each slot of the mapped bindings
   * array. Many share a type such as MyTextView, so a wrong index still compiles and wires the
   * wrong view.
   */
  protected AdapterWorkerDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TicketDetailBinding jobBottom, MyLightTextView budgetPrice,
      LinearLayout buttonLayout, MyButton cancelButton, CardView cardView, MyButton completeButton,
      MyLightTextView dateText, AppCompatImageView deleteIcon, LinearLayout deliveryLayout,
      LinearLayout disputeComment, MyTextView disputeText, LinearLayout disputeInner,
      MyTextView distanceText, TextView doubleDownFa, LinearLayout distanceLayout,
      TextView doubleUpFa, MyTextView dropLocation, MyTextView estDuration, AppCompatImageView iconImg,
      MyTextView idText, MyLightTextView jobDate, MyTextView jobStatus, ConstraintLayout locLayout,
      LinearLayout locationLayout, MyTextView location, LinearLayout locLinearLayout,
      AppCompatImageView mapIcon, RelativeLayout mapViewLayout, RelativeLayout mapInner,
      RelativeLayout onlineInner, LinearLayout onlineLinearLayout, TextView onlineText,
      TextView phoneCall, LinearLayout phoneCallLayout, MyTextView pickLocation, MyTextView price,
      MyTextView serviceCategory, LinearLayout loLayout, LinearLayout textlLayout, TextView text,
      View cardDivider, ConstraintLayout viewOfferLayout, MyLightTextView viewOffer,
      MyLightTextView viewPrice, View viewVw) {
    // The local field count sizes the table of observed fields that ViewDataBinding keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.budgetPrice = budgetPrice;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.completeButton = completeButton;
    this.dateText = dateText;
    this.deleteIcon = deleteIcon;
    this.disputeText = disputeText;
    this.distanceText = distanceText;
    this.doubleDownFa = doubleDownFa;
    this.doubleUpFa = doubleUpFa;
    this.dropLocation = dropLocation;
    this.estDuration = estDuration;
    this.locationLayout = locationLayout;
    this.idText = idText;
    this.jobDate = jobDate;
    this.jobStatus = jobStatus;
    this.jobBottom = jobBottom;
    // Marks this binding as the container of the include, so a rebind requested by jobBottom is
    // forwarded here and both run in one pass. It must follow the assignment above, because it
    // reads the field.
    setContainedBinding(this.jobBottom);
    this.location = location;
    this.mapIcon = mapIcon;
    this.mapInner = mapInner;
    this.onlineInner = onlineInner;
    this.phoneCall = phoneCall;
    this.pickLocation = pickLocation;
    this.price = price;
    this.serviceCategory = serviceCategory;
    this.viewOffer = viewOffer;
    this.viewPrice = viewPrice;
  }

  /**
   * Inflates with the app-wide default component. When attachToRoot is false, root only supplies
   * layout parameters, which is the usual case for a row that a list adapter attaches itself.
   */
  public static AdapterWorkerDetailListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass an explicit component. inflateInternal hands the layout id to
   * DataBindingUtil, which builds the binding class registered for that layout and returns it cast
   * to this type.
   */
  @Deprecated
  public static AdapterWorkerDetailListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterWorkerDetailListBinding>inflateInternal(inflater, R.layout.adapter_worker_detail_list, root, attachToRoot, component);
  }
}
