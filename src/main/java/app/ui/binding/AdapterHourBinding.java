/*
 * Declares the view handles for a rate row: a root linear layout, a rate input field, a spinner
 * and a label. They are exposed as final public fields that a subclass fills from views it has
 * already found in the inflated tree. The class holds no data and binds no expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public abstract class AdapterHourBinding extends ViewDataBinding {

    /**
     * Each stored argument is assigned once here and never reassigned, so callers may keep these
     * references for the life of the binding.
     */
    protected AdapterHourBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout ratesLayout, MyLightEditText rateField, AppCompatImageView rateLock,
            Spinner rateSpinner, MyTextView rateLabel) {
        super(bindingComponent, root, localFieldCount);
        this.ratesLayout = ratesLayout;
        this.rateField = rateField;
        this.rateSpinner = rateSpinner;
        this.rateLabel = rateLabel;
    }

    public final MyTextView rateLabel;

    public final LinearLayout ratesLayout;

    public final MyLightEditText rateField;

    public final Spinner rateSpinner;

}
