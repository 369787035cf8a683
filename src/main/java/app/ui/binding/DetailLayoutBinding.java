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

/**
 * Detail screen binding with one included card binding; many constructor arguments, such as the
 * separators and dataContainer, are not stored.
 */
public abstract class DetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MyLightTextView badgeLight;
    @NonNull
    public final MyTextView badgeText;
    @NonNull
    public final MyLightTextView titleLight;
    @NonNull
    public final MyTextView titleText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ItemDetailsBindingBase includedCard;
    @NonNull
    public final MyLightTextView priceLight;
    @NonNull
    public final MyTextView priceText;
    @NonNull
    public final MyTextView ratingText;
    @NonNull
    public final MyTextView infoText1;
    @NonNull
    public final MyTextView infoText2;
    @NonNull
    public final MyTextView infoText3;
    @NonNull
    public final MyTextView infoText4;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final RelativeLayout badgePanel;
    @NonNull
    public final MyTextView footerText1;
    @NonNull
    public final MyLightTextView footerLight;
    @NonNull
    public final MyTextView footerText2;
    @NonNull
    public final RelativeLayout footerPanel;
    @NonNull
    public final LinearLayout actionPanel;
    @NonNull
    public final MyTextView actionText;
    @NonNull
    public final MyLightTextView actionLight;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final MyTextView detailText;
    @NonNull
    public final MyLightTextView bottomLight;
    @NonNull
    public final MyTextView bottomText1;
    @NonNull
    public final MyTextView bottomText2;

    /**
     * Around forty positional view arguments; any added or removed layout view shifts every
     * argument after it, so all callers must change together.
     */
    protected DetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MyLightTextView badgeLight, MyTextView badgeText, MyLightTextView titleLight,
                                  CardView dataContainer, MyTextView titleText, LinearLayout leftPanel,
                                  LinearLayout rightPanel, ItemDetailsBindingBase includedCard,
                                  MyLightTextView priceLight, MyTextView priceText, MyTextView ratingText,
                                  MyTextView infoText1, MyTextView infoText2, AppCompatImageView actionIcon,
                                  MyTextView infoText3, LinearLayout headerPanel,
                                  MyTextView infoText4, LinearLayout contentPanel,
                                  AppCompatImageView badgeIcon, RelativeLayout ratingPanel,
                                  RelativeLayout badgePanel, MyTextView footerText1, MyLightTextView footerLight,
                                  MyTextView footerText2, RelativeLayout footerPanel, LinearLayout actionPanel,
                                  TextView priceLayoutText, LinearLayout priceLayout, MyTextView actionText,
                                  MyLightTextView actionLight, RecyclerView imageList, MyTextView detailText,
                                  LinearLayout detailPanel, TextView footnoteText, MyLightTextView bottomLight,
                                  MyTextView bottomText1, MyTextView bottomText2, View separator1,
                                  View separator2, View separator3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLight = badgeLight;
        this.badgeText = badgeText;
        this.titleLight = titleLight;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.includedCard = includedCard;
        // Only includedCard is an included binding here, so it is the only one registered as
        // contained.
        setContainedBinding(this.includedCard);
        this.priceLight = priceLight;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.badgeIcon = badgeIcon;
        this.badgePanel = badgePanel;
        this.footerText1 = footerText1;
        this.footerLight = footerLight;
        this.footerText2 = footerText2;
        this.footerPanel = footerPanel;
        // actionPanel is given the priceLayout argument, not the actionPanel parameter, so the
        // field holds the price layout view.
        this.actionPanel = priceLayout;
        this.actionText = actionText;
        this.actionLight = actionLight;
        this.imageList = imageList;
        this.detailText = detailText;
        this.bottomLight = bottomLight;
        this.bottomText1 = bottomText1;
        this.bottomText2 = bottomText2;
    }
}
