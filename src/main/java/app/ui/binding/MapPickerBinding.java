/*
 * Exposes the current-location image button, the next button and the search text view of the map
 * picker layout. A subclass constructor passes the views it finds, and each field is assigned once
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;

public abstract class MapPickerBinding extends ViewDataBinding {

    public final AppCompatImageView currentLocationButton;

    public final MyButton nextButton;

    public final MyLightTextView searchText;

    /**
     * Arguments must arrive in this order; the subclass passes views by position, so a reordered
     * parameter would put a view into the wrong field or fail its cast.
     */
    protected MapPickerBinding(Object bindingComponent, View view, int localFieldCount
            , AppCompatImageView currentLocationButton
            , RelativeLayout layout
            , MyButton nextButton
            , MyLightTextView searchText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.currentLocationButton = currentLocationButton;
        this.nextButton = nextButton;
        this.searchText = searchText;
    }
}
