/*
 * Holds the cancel image button and the image ViewPager of an image slider layout, each set once
 * by a subclass constructor after it finds the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImageSliderBinding extends ViewDataBinding {

    public final AppCompatImageView cancelButton;

    public final ViewPager imagePager;

    protected ImageSliderBinding(Object bindingComponent, View view, int localFieldCount
            , AppCompatImageView cancelButton
            , ViewPager imagePager
    ) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.imagePager = imagePager;
    }
}
