/*
 * Gives direct access to the single TouchImageView of an image viewer layout, set once when a
 * subclass builds the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {

    public final TouchImageView imageView;

    protected ImageViewerBinding(Object bindingComponent, View view, int localFieldCount
            , TouchImageView imageView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }
}
