/*
 * Binds the logo-and-text layout to the base class's image and text fields, looking views up by id
 * in an inflated tree. The private constructor passes slot 1 as the image and slot 2 as the text,
 * keeps the root layout locally and requests a first rebind; since nothing is bound, each rebind
 * only clears the dirty mask.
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

public class LogoTextBinding extends ImageTextBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.logoIV, 1);
		sViewsWithIds.put(R.id.textIV, 2);
	}

	private final RelativeLayout rootLayout;

	private long mDirtyFlags = -1L;

	public LogoTextBinding(DataBindingComponent bindingComponent, View root) {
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

	private LogoTextBinding(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (AppCompatImageView) bindings[1]
				, (MyTextView) bindings[2]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag mapBindings used to find the root view; setRootTag then attaches this
		// binding to the root so it can be looked up from the view.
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
