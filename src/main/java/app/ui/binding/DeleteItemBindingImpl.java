/*
 * Finds the delete item layout's views in an inflated tree and keeps a pending-rebind mask for it.
 * The constructor maps the tree into a two-slot array, stores the text view in the base and the
 * root layout here, tags the root and marks everything dirty; executeBindings binds nothing and
 * only clears that mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;

public class DeleteItemBindingImpl extends DeleteItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.deleteTV, 1);
	}

	private final LinearLayout rootLayout;

	/**
	 * Starts with all bits set; invalidateAll sets it to 1 and executeBindings resets it to 0, and
	 * hasPendingBindings checks only whether it is nonzero.
	 */
	private long mDirtyFlags = -1L;

	public DeleteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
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

	private DeleteItemBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (MyLightTextView) bindings[1]
				);
		this.rootLayout = (LinearLayout) bindings[0];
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
