/*
 * Abstract binding base for a layout with two image-and-text pairs inside linear layouts; the
 * constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class CreateJobContactBinding extends ViewDataBinding {
  protected CreateJobContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createJobLayout, AppCompatImageView customerImage, MyTextView customerText,
      LinearLayout directContact, AppCompatImageView providerImage, MyTextView providerText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
