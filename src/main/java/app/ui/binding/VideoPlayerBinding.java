/*
 * Abstract binding holding final references to a cancel image and an ExoPlayer PlayerView, which
 * shows nothing until a caller gives it a player. VideoPlayerBindingImpl supplies both from its
 * layout slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final PlayerView videoPlayer;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView cancelButton, PlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.videoPlayer = videoPlayer;
    }
}
