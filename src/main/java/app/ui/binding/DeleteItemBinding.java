/*
 * Holds the one light text view of the delete item layout, set once in the constructor and exposed
 * for callers to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightTextView;

public abstract class DeleteItemBinding extends ViewDataBinding {

	public final MyLightTextView deleteText;

	protected DeleteItemBinding(Object component,
			View rootView,
			int localFieldCount,
			MyLightTextView deleteText) {
		super(component, rootView, localFieldCount);
		this.deleteText = deleteText;
	}

}
