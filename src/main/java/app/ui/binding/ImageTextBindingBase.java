/*
 * Base binding that receives an image view and a text view and keeps only the image view as a
 * public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    /**
     * Set once in the constructor and final afterwards.
     */
    public final AppCompatImageView imageView;

    protected ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView
            , MyTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
