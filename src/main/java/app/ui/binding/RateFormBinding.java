/*
 * Abstract binding keeping final references to a rate form's description and rate edit fields and
 * its lock icon. RateFormBindingImpl supplies them from its layout slots in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightEditText;

public abstract class RateFormBinding extends ViewDataBinding {
    @NonNull
    public final MyLightEditText descriptionField;
    @NonNull
    public final MyLightEditText rateField;
    @NonNull
    public final AppCompatImageView rateLockIcon;

    /**
     * ViewDataBinding receives the component, root and _localFieldCount; RateFormBindingImpl
     * passes 0.
     */
    protected RateFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MyLightEditText descriptionField, MyLightEditText rateField,
                              AppCompatImageView rateLockIcon, Spinner spinSP, Button submitBT) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionField = descriptionField;
        this.rateField = rateField;
        this.rateLockIcon = rateLockIcon;
    }
}
