/*
 * Exposes the chat screen's message list, text input, progress bar and send image as final fields,
 * which a subclass supplies after finding them in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightEditText;

public abstract class BaseChatBinding extends ViewDataBinding {

    protected BaseChatBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout chatLayout, RecyclerView list, MyLightEditText messageEdit, ProgressBar progress,
            AppCompatImageView sendImage) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        // Parameters are renamed when stored: messageEdit becomes messageInput and sendImage
        // becomes sendButton, so callers must use the field names.
        this.messageInput = messageEdit;
        this.progress = progress;
        this.sendButton = sendImage;
    }

    public final RecyclerView list;

    public final MyLightEditText messageInput;

    public final ProgressBar progress;

    public final AppCompatImageView sendButton;

}
