/*
 * Holds the views of a customer and provider contact layout, each party with its own container,
 * icon and name, together with an included video thumbnail binding named slider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class BaseContactPartiesBinding extends ViewDataBinding {

    protected BaseContactPartiesBinding(Object bindingComponent, View root, int localFieldCount, BaseVideoThumbBinding slider, AppCompatImageView customerIconImg,
            LinearLayout customerLayout, MyTextView customerName, AppCompatImageView providerIconImg, LinearLayout providerLayout, MyTextView providerName) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        // Registers slider as contained in this binding, so the data binding library routes a
        // rebind request from the slider up to this binding instead of scheduling it separately.
        setContainedBinding(this.slider);
        this.customerIcon = customerIconImg;
        this.customerLayout = customerLayout;
        this.customerName = customerName;
        this.providerIcon = providerIconImg;
        this.providerLayout = providerLayout;
        this.providerName = providerName;
    }

    public final BaseVideoThumbBinding slider;

    public final AppCompatImageView customerIcon;

    public final LinearLayout customerLayout;

    public final MyTextView customerName;

    public final AppCompatImageView providerIcon;

    public final LinearLayout providerLayout;

    public final MyTextView providerName;

}
