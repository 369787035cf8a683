/*
 * Abstract binding that holds final references to the views of a detail screen. These include
 * title and value text views, the delivery, map and online panels, a photo RecyclerView and the
 * included card binding. The class declares no binding variables, so callers read and set these
 * views directly. A concrete subclass passes the views to the constructor in its parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class DetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MyLightTextView addressText;
    @NonNull
    public final MyTextView addressTitleText;
    @NonNull
    public final MyLightTextView budgetPriceText;
    @NonNull
    public final MyTextView dateText;
    /**
     * deliveryDataPanel and deliveryPanel are LinearLayout containers, so setting the visibility
     * of either one shows or hides all its child views together.
     */
    @NonNull
    public final LinearLayout deliveryDataPanel;
    @NonNull
    public final LinearLayout deliveryPanel;
    @NonNull
    public final ItemDetailsBindingBase includedCard;
    @NonNull
    public final MyLightTextView descriptionText;
    @NonNull
    public final MyTextView descriptionTitleText;
    @NonNull
    public final MyTextView distanceText;
    @NonNull
    public final MyTextView dropLocText;
    @NonNull
    public final MyTextView estDurationText;
    @NonNull
    public final MyTextView jobStatusText;
    @NonNull
    public final MyTextView locationText;
    @NonNull
    public final AppCompatImageView mapViewIcon;
    @NonNull
    public final RelativeLayout mapInnerPanel;
    @NonNull
    public final MyTextView mobileText;
    @NonNull
    public final MyLightTextView noteText;
    @NonNull
    public final MyTextView noteTitleText;
    @NonNull
    public final RelativeLayout onlineInnerPanel;
    @NonNull
    public final LinearLayout photosPanel;
    @NonNull
    public final MyTextView pickLocText;
    @NonNull
    public final MyLightTextView proposedDateText;
    /**
     * As a RecyclerView, imageList shows nothing until a caller gives it an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final MyTextView serviceCategoryText;
    /**
     * ticketNumberText is the light MyLightTextView variant, while ticketText, titleText and
     * serviceCategoryText are all MyTextView.
     */
    @NonNull
    public final MyLightTextView ticketNumberText;
    @NonNull
    public final MyTextView ticketText;
    @NonNull
    public final MyTextView titleText;

    /**
     * Each stored argument becomes the field of the same name. The component, root and
     * _localFieldCount go to ViewDataBinding, which sizes its table of observed fields from that
     * count.
     */
    protected DetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MyLightTextView addressText, MyTextView addressTitleText, MyLightTextView budgetPriceText,
                                  CardView dataContainer, MyTextView dateText, LinearLayout deliveryDataPanel,
                                  LinearLayout deliveryPanel, ItemDetailsBindingBase includedCard,
                                  MyLightTextView descriptionText, MyTextView descriptionTitleText, MyTextView distanceText,
                                  MyTextView dropLocText, MyTextView estDurationText, AppCompatImageView icon,
                                  MyTextView jobStatusText, LinearLayout locationPanel,
                                  MyTextView locationText, LinearLayout mainPanel,
                                  AppCompatImageView mapViewIcon, RelativeLayout mapViewPanel,
                                  RelativeLayout mapInnerPanel, MyTextView mobileText, MyLightTextView noteText,
                                  MyTextView noteTitleText, RelativeLayout onlineInnerPanel, LinearLayout onlineMainPanel,
                                  TextView onlineText, LinearLayout photosPanel, MyTextView pickLocText,
                                  MyLightTextView proposedDateText, RecyclerView imageList, MyTextView serviceCategoryText,
                                  LinearLayout statusPanel, TextView text, MyLightTextView ticketNumberText,
                                  MyTextView ticketText, MyTextView titleText, View separator1,
                                  View separator2, View separator3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.addressTitleText = addressTitleText;
        this.budgetPriceText = budgetPriceText;
        this.dateText = dateText;
        this.deliveryDataPanel = deliveryDataPanel;
        this.deliveryPanel = deliveryPanel;
        this.includedCard = includedCard;
        // Registering the included card binding routes its rebind requests through this parent, so
        // it is refreshed together with the detail layout.
        setContainedBinding(this.includedCard);
        this.descriptionText = descriptionText;
        this.descriptionTitleText = descriptionTitleText;
        this.distanceText = distanceText;
        this.dropLocText = dropLocText;
        this.estDurationText = estDurationText;
        this.jobStatusText = jobStatusText;
        this.locationText = locationText;
        this.mapViewIcon = mapViewIcon;
        this.mapInnerPanel = mapInnerPanel;
        this.mobileText = mobileText;
        this.noteText = noteText;
        this.noteTitleText = noteTitleText;
        this.onlineInnerPanel = onlineInnerPanel;
        this.photosPanel = photosPanel;
        this.pickLocText = pickLocText;
        this.proposedDateText = proposedDateText;
        this.imageList = imageList;
        this.serviceCategoryText = serviceCategoryText;
        this.ticketNumberText = ticketNumberText;
        this.ticketText = ticketText;
        this.titleText = titleText;
    }
}
