/*
 * Typed holder for a service list detail card. Its views cover title, phone, date, category, name
 * and location, price, map, online and status sections, message and complete buttons, pick-up and
 * drop-off locations, ticket, description and note texts, and a photo recycler view. The protected
 * constructor takes a view for every id in the layout but stores only part of them in public final
 * fields. The static inflate methods inflate the card layout with no parent and return its
 * binding, using the default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class ServiceListDetailBinding extends ViewDataBinding {
  /**
   * DateTV and dateTV are separate fields that differ only in case; the first is a MyTextView and
   * the second a MyLightTextView.
   */
  public final MyTextView DateTV;

  public final MyLightTextView budgetPriceTV;

  public final CardView cardCV;

  public final MyButton completeBT;

  public final MyLightTextView dateTV;

  public final AppCompatImageView delIV;

  public final LinearLayout deliveryLL;

  public final LinearLayout descLL;

  public final MyLightTextView descriptionTV;

  public final MyTextView descriptionTitleTV;

  public final MyTextView dropLocTV;

  public final MyTextView estDurationTV;

  public final MyTextView jobstatusTV;

  public final MyTextView locationTV;

  public final AppCompatImageView mapViewIV;

  public final RelativeLayout mapinnerRL;

  public final MyButton messageBT;

  public final LinearLayout messageLL;

  public final MyTextView nameTV;

  public final MyLightTextView noteTV;

  public final MyTextView noteTitleTV;

  public final RelativeLayout onlineinnerRL;

  public final TextView phoneCallTV;

  public final LinearLayout photosLL;

  public final MyTextView pickLocTV;

  public final RecyclerView recyclerViewRV;

  public final MyTextView sericeCategoryTV;

  public final MyLightTextView ticketNumberTV;

  public final MyTextView ticketTitleTV;

  public final MyTextView titleTV;

  public final MyLightTextView viewJobsTV;

  public final MyLightTextView viewPriceTV;

  /**
   * Parameters come in a fixed order that the subclass must match. iconIV, locationLL, mainLL,
   * mapViewRL, onlinemainLL, onlinetext, phoneLL, statusLL, text, view, viewOfferLL and viewVW are
   * received but not assigned to any field.
   */
  protected ServiceListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView DateTV, MyLightTextView budgetPriceTV, CardView cardCV, MyButton completeBT,
      MyLightTextView dateTV, AppCompatImageView delIV, LinearLayout deliveryLL,
      LinearLayout descLL, MyLightTextView descriptionTV, MyTextView descriptionTitleTV,
      MyTextView dropLocTV, MyTextView estDurationTV, AppCompatImageView iconIV,
      MyTextView jobstatusTV, ConstraintLayout locationLL, MyTextView locationTV,
      LinearLayout mainLL, AppCompatImageView mapViewIV, RelativeLayout mapViewRL,
      RelativeLayout mapinnerRL, MyButton messageBT, LinearLayout messageLL, MyTextView nameTV,
      MyLightTextView noteTV, MyTextView noteTitleTV, RelativeLayout onlineinnerRL,
      LinearLayout onlinemainLL, TextView onlinetext, TextView phoneCallTV, LinearLayout phoneLL,
      LinearLayout photosLL, MyTextView pickLocTV, RecyclerView recyclerViewRV,
      MyTextView sericeCategoryTV, LinearLayout statusLL, TextView text,
      MyLightTextView ticketNumberTV, MyTextView ticketTitleTV, MyTextView titleTV, View view,
      MyLightTextView viewJobsTV, ConstraintLayout viewOfferLL, MyLightTextView viewPriceTV,
      View viewVW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DateTV = DateTV;
    this.budgetPriceTV = budgetPriceTV;
    this.cardCV = cardCV;
    this.completeBT = completeBT;
    this.dateTV = dateTV;
    this.delIV = delIV;
    this.deliveryLL = deliveryLL;
    this.descLL = descLL;
    this.descriptionTV = descriptionTV;
    this.descriptionTitleTV = descriptionTitleTV;
    this.dropLocTV = dropLocTV;
    this.estDurationTV = estDurationTV;
    this.jobstatusTV = jobstatusTV;
    this.locationTV = locationTV;
    this.mapViewIV = mapViewIV;
    this.mapinnerRL = mapinnerRL;
    this.messageBT = messageBT;
    this.messageLL = messageLL;
    this.nameTV = nameTV;
    this.noteTV = noteTV;
    this.noteTitleTV = noteTitleTV;
    this.onlineinnerRL = onlineinnerRL;
    this.phoneCallTV = phoneCallTV;
    this.photosLL = photosLL;
    this.pickLocTV = pickLocTV;
    this.recyclerViewRV = recyclerViewRV;
    this.sericeCategoryTV = sericeCategoryTV;
    this.ticketNumberTV = ticketNumberTV;
    this.ticketTitleTV = ticketTitleTV;
    this.titleTV = titleTV;
    this.viewJobsTV = viewJobsTV;
    this.viewPriceTV = viewPriceTV;
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned root is not attached anywhere
   * and the caller adds it itself. The component lets callers supply their own binding adapters.
   */
  @Deprecated
  public static ServiceListDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_list_detail, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static ServiceListDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
