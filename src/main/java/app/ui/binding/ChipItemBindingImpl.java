/*
 * Fills the chip item fields by looking views up in an inflated tree, and tracks with a dirty mask
 * whether a rebind is pending. The constructor maps the tree, stores the views, tags the root and
 * calls invalidateAll; executeBindings then only clears the mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public class ChipItemBindingImpl extends ChipItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		// The number is the slot mapBindings stores that view in; slot 0 is left for the root,
		// which no id maps to.
		sViewsWithIds.put(R.id.chipTextView, 1);
		sViewsWithIds.put(R.id.removeIB, 2);
	}

	private long mDirtyFlags = -1L;

	public ChipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 3 sizes the bindings array: the root at 0 plus the two mapped ids at 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private ChipItemBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Slot 1 becomes the chip text, slot 0 the root layout and slot 2 the remove button,
		// matching the id table above.
		super(bindingComponent, root, 0
				, (MyTextView) bindings[1]
				, (RelativeLayout) bindings[0]
				, (AppCompatImageView) bindings[2]
				);
		this.rootLayout.setTag(null);

		setRootTag(root);
        invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so there is nothing to set.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
