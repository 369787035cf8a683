/*
 * Exposes a thumbnail image and a play icon image as final fields. Other bindings include this
 * layout and hold it as their slider, so what is set here shows inside those layouts too.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVideoThumbBinding extends ViewDataBinding {

    protected BaseVideoThumbBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView thumbnail, AppCompatImageView playIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
    }

    public final AppCompatImageView thumbnail;

    public final AppCompatImageView playIcon;

}
