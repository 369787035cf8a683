/*
 * Looks up the parcel item views by id and hands them to the base constructor, then flags a first
 * rebind that only resets the dirty mask because the layout binds no data. hasPendingBindings
 * reports true from construction until executeBindings has run once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class ParcelItemBindingImpl extends ParcelItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.parcelIV, 1);
		sViewsWithIds.put(R.id.deleteIV, 2);
	}

	private long mDirtyFlags = -1L;

	public ParcelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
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

	private ParcelItemBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Argument order differs from slot order: slot 2, the delete image, goes first and slot 1,
		// the parcel image, last; swapping them would cross the two image fields.
		super(bindingComponent, root, 0
				, (AppCompatImageView) bindings[2]
				, (RelativeLayout) bindings[0]
				, (AppCompatImageView) bindings[1]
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
