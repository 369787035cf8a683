/*
 * Abstract base for a ticket detail screen. It exposes text views for the ticket number,
 * description, note and address, the layouts around them, a photos list and a nested binding for
 * delivery data. The constructor stores most of these views as public final fields and registers
 * the nested binding as its child. The subclass then runs, checks and invalidates that nested
 * binding along with its own state. Three views it receives are not stored: the address title, the
 * description title and viewVW.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class TicketDetailBinding extends ViewDataBinding {
    public final MyLightTextView addressText;

    public final View buttonView;

    public final LinearLayout buttonsLayout;

    public final ItemDetailsBindingBase deliveryDataBinding;

    public final MyLightTextView descriptionText;

    public final LinearLayout descriptionTextLayout;

    public final MyLightTextView noteText;

    public final MyTextView noteTitleText;

    public final LinearLayout photosLayout;

    public final RecyclerView recyclerView;

    public final MyLightTextView ticketNumberText;

    public final MyTextView ticketTitleText;

    protected TicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLightTextView addressText
        , MyTextView addressTitleText
        , View buttonView
        , LinearLayout buttonsLayout
        , ItemDetailsBindingBase deliveryDataBinding
        , MyLightTextView descriptionText
        , MyTextView descriptionTitleText
        , LinearLayout descriptionTextLayout
        , MyLightTextView noteText
        , MyTextView noteTitleText
        , LinearLayout photosLayout
        , RecyclerView recyclerView
        , MyLightTextView ticketNumberText
        , MyTextView ticketTitleText
        , View viewVW
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.buttonView = buttonView;
        this.buttonsLayout = buttonsLayout;
        this.deliveryDataBinding = deliveryDataBinding;
        // This comes right after the field is set because it passes the field. It records the
        // nested binding as a child of this one.
        setContainedBinding(this.deliveryDataBinding);
        this.descriptionText = descriptionText;
        this.descriptionTextLayout = descriptionTextLayout;
        this.noteText = noteText;
        this.noteTitleText = noteTitleText;
        this.photosLayout = photosLayout;
        this.recyclerView = recyclerView;
        this.ticketNumberText = ticketNumberText;
        this.ticketTitleText = ticketTitleText;
    }

}
