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

/**
 * Base for the job alert card layout. It holds many views, plus a contained details binding in
 * toolbarItem.
 */
public abstract class BaseJobAlertBinding extends ViewDataBinding {

    /**
     * There are many positional view parameters of similar types. A subclass must pass each one in
     * exactly this order, because a swap of two views of the same type still compiles.
     */
    protected BaseJobAlertBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton, LinearLayout bottomActions, MyLightTextView bottomMessage, LinearLayout bottomRow,
            CardView card, MyLightTextView cardMessage, Button cancelButton, LinearLayout dateLayout, ItemDetailsBindingBase detailsLayout, MyLightTextView iconMessage,
            MyTextView iconTitle, LinearLayout infoLayout, MyTextView infoMessage, MyTextView infoTitle, LinearLayout jobInfoLayout, AppCompatImageView jobProfileImg, MyTextView jobSubTitle,
            MyTextView jobTitle, LinearLayout layerActions, AppCompatImageView layerProfileImg, RelativeLayout layerProfileLayout, RelativeLayout layerPromoDetails, RelativeLayout layerTop,
            LinearLayout phaseActions, TextView phaseCustomerName, TextView phaseDate, LinearLayout phaseLayout, MyLightTextView phaseMessage, LinearLayout promoDetails,
            MyTextView promoMessage, RecyclerView recycler, MyTextView titleAddress, MyLightTextView titleMessage, MyTextView titleSubAddress, TextView titleTime, MyTextView titleType) {
        // The field names below do not follow the parameter names; each assignment decides which
        // view a field refers to.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = applyButton;
        this.titleText = bottomMessage;
        this.card = card;
        this.subtitleText = cardMessage;
        this.applyButton = cancelButton;
        this.headerLayout = dateLayout;
        this.toolbarItem = detailsLayout;
        // Registers the details binding as contained, so it follows this binding's lifecycle
        // owner.
        setContainedBinding(this.toolbarItem);
        this.amountText = iconMessage;
        this.footerLayout = infoLayout;
        this.noteText = infoTitle;
        this.detailsLayout = jobInfoLayout;
        this.dateText = jobSubTitle;
        this.priceText = jobTitle;
        this.icon = layerProfileImg;
        this.topRow = layerPromoDetails;
        this.bottomRow = layerTop;
        this.actionLayout = phaseLayout;
        this.statusText = phaseMessage;
        this.jobList = recycler;
        this.locationText = titleAddress;
        this.categoryText = titleMessage;
        this.countText = titleSubAddress;
        this.footnoteText = titleType;
    }

    public final Button cancelButton;

    public final MyLightTextView titleText;

    public final CardView card;

    public final MyLightTextView subtitleText;

    public final Button applyButton;

    public final LinearLayout headerLayout;

    public final ItemDetailsBindingBase toolbarItem;

    public final MyLightTextView amountText;

    public final LinearLayout footerLayout;

    public final MyTextView noteText;

    public final LinearLayout detailsLayout;

    public final MyTextView dateText;

    public final MyTextView priceText;

    public final AppCompatImageView icon;

    public final RelativeLayout topRow;

    public final RelativeLayout bottomRow;

    public final LinearLayout actionLayout;

    public final MyLightTextView statusText;

    public final RecyclerView jobList;

    public final MyTextView locationText;

    public final MyLightTextView categoryText;

    public final MyTextView countText;

    public final MyTextView footnoteText;

    /**
     * Inflates adapter_job_alert with no parent and without attaching it, using the component
     * given.
     */
    @Deprecated
    public static BaseJobAlertBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The cast assumes the binding class generated for adapter_job_alert is a subclass of this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_job_alert, null, false, component);
    }

    /**
     * Uses the default DataBindingComponent that is set in DataBindingUtil.
     */
    public static BaseJobAlertBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
