/*
 * Abstract binding for the chat row layout, exposing a received-message block (profile picture,
 * text, time) and a sent-message block (text, time) as fields. Callers get an instance through
 * inflate(), which inflates R.layout.adapter_chat through ViewDataBinding.inflateInternal without
 * a parent. The concrete subclass fills the fields through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView profileCIV;

  @NonNull
  public final RelativeLayout recieveRL;

  @NonNull
  public final TextView recievedMsgTV;

  @NonNull
  public final TextView recievedMsgTimeTV;

  @NonNull
  public final TextView sendMsgTimeTV;

  @NonNull
  public final RelativeLayout sendRL;

  @NonNull
  public final TextView sentMsgTV;

  protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileCIV, RelativeLayout recieveRL, TextView recievedMsgTV,
      TextView recievedMsgTimeTV, TextView sendMsgTimeTV, RelativeLayout sendRL,
      TextView sentMsgTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCIV = profileCIV;
    this.recieveRL = recieveRL;
    this.recievedMsgTV = recievedMsgTV;
    this.recievedMsgTimeTV = recievedMsgTimeTV;
    this.sendMsgTimeTV = sendMsgTimeTV;
    this.sendRL = sendRL;
    this.sentMsgTV = sentMsgTV;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // The result type is inferred as ChatItemBinding, so the binding created for this layout must
    // be of that type or the cast fails. With no parent and attachToRoot false, the view is
    // returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chat, null, false, bindingComponent);
  }
}
