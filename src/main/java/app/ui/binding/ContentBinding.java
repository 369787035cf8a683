/*
 * Holds a label text view, a relative-layout container and a caption text view for one layout,
 * assigned once by a subclass through the protected constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MyLightTextView caption;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, RelativeLayout container, MyLightTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
    this.caption = caption;
  }
}
