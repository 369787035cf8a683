/*
 * Abstract base that exposes an error image and a description text as public final fields, set
 * once in the constructor. ViewDataBinding and a subclass handle the rest of the binding state.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;

public abstract class ErrorMessageBinding extends ViewDataBinding {
    public final MyLightTextView descriptionText;

    public final AppCompatImageView errorImage;

    protected ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLightTextView descriptionText
        , AppCompatImageView errorImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.errorImage = errorImage;
    }

}
