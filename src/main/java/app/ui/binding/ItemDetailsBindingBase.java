/*
 * Abstract base for the item details binding. It takes ten text views in a fixed order, but hands
 * only the binding component, the root and the field count to the superclass. No views are stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class ItemDetailsBindingBase extends ViewDataBinding {

    /**
     * A subclass must pass the views in this order. For example, ItemDetailsBinding passes slot 2
     * first, as itemTV.
     */
    protected ItemDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
            , MyLightTextView itemTV
            , MyTextView itemTitleTV
            , MyTextView itempriceTitleTV
            , MyLightTextView priceTV
            , MyLightTextView quantityTV
            , MyTextView quantityTitleTV
            , MyLightTextView vehicleTV
            , MyTextView vehicleTitleTV
            , MyLightTextView weightTV
            , MyTextView weightTitleTV
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
