/*
 * Abstract base for a layout with four text views. Its constructor receives them but forwards only
 * the component, the root and the local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class FourTextBinding extends ViewDataBinding {


    protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyTextView descriptionText
        , MyTextView noteText
        , MyTextView photosText
        , MyTextView ticketText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
