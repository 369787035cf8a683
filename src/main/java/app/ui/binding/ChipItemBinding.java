/*
 * Holds direct references to the three views of the chip item layout, a text view, its container
 * and a remove image button, and inflates that layout. Both inflate methods end in one
 * inflateInternal call; the one-argument form only supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public abstract class ChipItemBinding extends ViewDataBinding {

	public final MyTextView chipText;

	public final RelativeLayout rootLayout;

	public final AppCompatImageView removeButton;

	protected ChipItemBinding(Object component,
			View rootView,
			int localFieldCount,
			MyTextView chipText,
			RelativeLayout rootLayout,
			AppCompatImageView removeButton) {
		super(component, rootView, localFieldCount);
		this.chipText = chipText;
		this.rootLayout = rootLayout;
		this.removeButton = removeButton;
	}

	@Deprecated
	public static ChipItemBinding inflate(LayoutInflater inflater,
			Object component) {
		// No parent is given and attachToParent is false, so the caller must add the returned root
		// view to a container itself.
		return ViewDataBinding
				.<ChipItemBinding>inflateInternal(inflater,
						R.layout.chip_item, null, false, component);
	}

	public static ChipItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

}
