/*
 * Abstract base for a layout with a map container. The constructor receives two image views, a
 * dropdown text, the map layout, a next button and a pickup text, but it stores none of them and
 * passes only the component, root and field count upward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;

public abstract class PickupLocationBinding extends ViewDataBinding {
    protected PickupLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView currentImage
        , AppCompatImageView currentLocationImage
        , MyLightTextView dropdownText
        , RelativeLayout mapLayout
        , MyButton nextButton
        , MyLightTextView pickupText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
