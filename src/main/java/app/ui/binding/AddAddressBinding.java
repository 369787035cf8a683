/*
 * Holds the two views of the add-address layout that code reaches directly, a text view and the
 * address RecyclerView; a subclass constructor fills them once from the inflated views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightTextView;

public abstract class AddAddressBinding extends ViewDataBinding {

    public final MyLightTextView addAddressText;

    public final RecyclerView addressList;

    protected AddAddressBinding(Object bindingComponent, View view, int localFieldCount
            , MyLightTextView addAddressText
            , RecyclerView addressList
    ) {
        super(bindingComponent, view, localFieldCount);
        this.addAddressText = addAddressText;
        this.addressList = addressList;
    }
}
