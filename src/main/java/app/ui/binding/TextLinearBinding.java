/*
 * Exposes the root LinearLayout of a text layout as a final field, set once by the constructor
 * after the base ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class TextLinearBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	protected TextLinearBinding(Object component,
			View rootView,
			int localFieldCount,
			MyLightTextView footerBrandText,
			LinearLayout rootLayout,
			MyTextView textView) {
		super(component, rootView, localFieldCount);
		this.rootLayout = rootLayout;
	}

}
