/*
 * Exposes the views of one service home item, the card, date, icon, job title, note area and root
 * layout, and offers static helpers that inflate that item layout into a new binding. The subclass
 * finds the views and passes them here once; the inflate helpers return whichever binding class
 * the data binding library maps to the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class ServiceHomeItemBinding extends ViewDataBinding {

    public final RelativeLayout cardLayout;

    public final MyLightTextView dateText;

    public final AppCompatImageView iconImage;

    public final MyTextView jobTitleText;

    public final RelativeLayout noteLayout;

    public final LinearLayout rootLayout;

    /**
     * Views arrive by position from the subclass; the LinearLayout is the item's root view, so
     * rootLayout is also the view the binding is attached to.
     */
    protected ServiceHomeItemBinding(Object bindingComponent, View view, int localFieldCount
            , RelativeLayout cardLayout
            , MyLightTextView dateText
            , AppCompatImageView iconImage
            , MyTextView jobTitleText
            , LinearLayout rootLayout
            , RelativeLayout noteLayout
            , MyLightTextView noteText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.cardLayout = cardLayout;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.jobTitleText = jobTitleText;
        this.rootLayout = rootLayout;
        this.noteLayout = noteLayout;
    }

    public static ServiceHomeItemBinding inflate(LayoutInflater inflater) {
        // Uses the component set as default in DataBindingUtil, which may be null when none was
        // set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceHomeItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller, such as a list adapter,
        // must add the returned binding's root view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_home, null, false, bindingComponent);
    }
}
