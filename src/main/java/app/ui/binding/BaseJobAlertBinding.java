/*
 * Describes the view handles of a job alert card and offers static helpers that inflate its layout
 * into a binding. A subclass finds the views, including an included item details binding, and
 * passes them in. The constructor stores the views it exposes as final public fields and links the
 * included binding as a child. Callers get an instance through inflate, which hands off to
 * inflateWithComponent with the library's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class BaseJobAlertBinding extends ViewDataBinding {

    protected BaseJobAlertBinding(Object bindingComponent, View root, int localFieldCount, Button bidButton, LinearLayout budgetLayout, MyLightTextView budgetPriceText, LinearLayout buttonLayout,
            CardView card, MyLightTextView dateText, Button declineButton, LinearLayout deliveryDataLayout, ItemDetailsBindingBase includedCard, MyLightTextView descriptionText,
            MyTextView descriptionTitleText, LinearLayout distanceLayout, MyTextView distanceText, MyTextView estDurationText, LinearLayout expandLayout, AppCompatImageView icon, MyTextView jobStatusText,
            MyTextView locationText, LinearLayout mainLayout, AppCompatImageView mapLocViewIcon, RelativeLayout mapViewLayout, RelativeLayout mapInnerLayout, RelativeLayout onlineInnerLayout,
            LinearLayout onlineMainLayout, TextView onlineText, TextView phoneCallText, LinearLayout photosLayout, MyLightTextView proposedDateText, LinearLayout proposedLayout,
            MyTextView providerDistanceText, RecyclerView imageList, MyTextView serviceCategoryText, MyLightTextView specialNoteText, MyTextView specialNoteTitleText, TextView text, MyTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bidButton = bidButton;
        this.budgetPriceText = budgetPriceText;
        this.card = card;
        this.dateText = dateText;
        this.declineButton = declineButton;
        this.deliveryDataLayout = deliveryDataLayout;
        this.includedCard = includedCard;
        // Runs after includedCard is assigned, so the item details binding is registered with this
        // binding as its container and its rebind requests reach this binding.
        setContainedBinding(this.includedCard);
        this.descriptionText = descriptionText;
        this.distanceLayout = distanceLayout;
        this.estDurationText = estDurationText;
        this.expandLayout = expandLayout;
        this.jobStatusText = jobStatusText;
        this.locationText = locationText;
        this.mapLocViewIcon = mapLocViewIcon;
        this.mapInnerLayout = mapInnerLayout;
        this.onlineInnerLayout = onlineInnerLayout;
        this.photosLayout = photosLayout;
        this.proposedDateText = proposedDateText;
        this.imageList = imageList;
        this.serviceCategoryText = serviceCategoryText;
        this.specialNoteText = specialNoteText;
        this.specialNoteTitleText = specialNoteTitleText;
        this.titleText = titleText;
    }

    public final Button bidButton;

    public final MyLightTextView budgetPriceText;

    public final CardView card;

    public final MyLightTextView dateText;

    public final Button declineButton;

    public final LinearLayout deliveryDataLayout;

    /**
     * Binding of the item details layout included in the card, typed by its abstract base. Its own
     * views are reached through it, not through this class.
     */
    public final ItemDetailsBindingBase includedCard;

    public final MyLightTextView descriptionText;

    public final LinearLayout distanceLayout;

    public final MyTextView estDurationText;

    public final LinearLayout expandLayout;

    public final MyTextView jobStatusText;

    public final MyTextView locationText;

    public final AppCompatImageView mapLocViewIcon;

    public final RelativeLayout mapInnerLayout;

    public final RelativeLayout onlineInnerLayout;

    public final LinearLayout photosLayout;

    public final MyLightTextView proposedDateText;

    public final RecyclerView imageList;

    public final MyTextView serviceCategoryText;

    public final MyLightTextView specialNoteText;

    public final MyTextView specialNoteTitleText;

    public final MyTextView titleText;

    /**
     * Deprecated entry point; inflate is the one that supplies the default component. The
     * component may be any object and is handed to the library as the binding component.
     */
    @Deprecated
    public static BaseJobAlertBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates adapter_job_alert with no parent and without attaching it, so the caller must
        // add the returned root view to a container itself. The library picks the concrete binding
        // registered for that layout id, and the result is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_job_alert, null, false, component);
    }

    /**
     * Uses the component registered as the library default, which is null unless the app has set
     * one through DataBindingUtil.setDefaultComponent.
     */
    public static BaseJobAlertBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
