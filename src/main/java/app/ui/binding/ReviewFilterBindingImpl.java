/*
 * Builds the review filter binding from an inflated tree rooted at a scroll view, mapping eighteen
 * ids to slots 1 to 18 with the root at 0. The private constructor casts each slot and passes the
 * views to the base in its parameter order, keeps the scroll view, tags the root and calls
 * invalidateAll. Each later rebind only zeroes the dirty mask, so the views keep whatever state
 * callers give them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyTextView;
import com.mibetro.utils.UncheckableRadioButton;
import com.xw.repo.BubbleSeekBar;

public class ReviewFilterBindingImpl extends ReviewFilterBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		// Slot numbers here are indices into bindings; they run in a different order from the base
		// constructor's parameters, which is why the casts below jump around.
		sViewsWithIds.put(R.id.reviewTV, 1);
		sViewsWithIds.put(R.id.newTV, 2);
		sViewsWithIds.put(R.id.allTV, 3);
		sViewsWithIds.put(R.id.distanceTV, 4);
		sViewsWithIds.put(R.id.bubbleSB, 5);
		sViewsWithIds.put(R.id.bubbleLineVW, 6);
		sViewsWithIds.put(R.id.rateTV, 7);
		sViewsWithIds.put(R.id.rate_fiveTV, 8);
		sViewsWithIds.put(R.id.rate_fourTV, 9);
		sViewsWithIds.put(R.id.rate_threeTV, 10);
		sViewsWithIds.put(R.id.rate_twoTV, 11);
		sViewsWithIds.put(R.id.rate_oneTV, 12);
		sViewsWithIds.put(R.id.verificationTV, 13);
		sViewsWithIds.put(R.id.mainRG, 14);
		sViewsWithIds.put(R.id.verifiedRB, 15);
		sViewsWithIds.put(R.id.not_verifiedRB, 16);
		// applyTV and clearTV are cast to MyButton at slots 17 and 18, so these ids must name
		// MyButton views in the layout or construction throws ClassCastException.
		sViewsWithIds.put(R.id.applyTV, 17);
		sViewsWithIds.put(R.id.clearTV, 18);
	}

	private final ScrollView scrollRoot;

	private long mDirtyFlags = -1L;

	public ReviewFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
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

	private ReviewFilterBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Example of the reordering: parameter 1, allText, is slot 3; parameter 2, applyButton, is
		// slot 17; the last, verifiedRadio, is slot 15.
		super(bindingComponent, root, 0
				, (MyTextView) bindings[3]
				, (MyButton) bindings[17]
				, (View) bindings[6]
				, (BubbleSeekBar) bindings[5]
				, (MyButton) bindings[18]
				, (MyTextView) bindings[4]
				, (RadioGroup) bindings[14]
				, (MyTextView) bindings[2]
				, (UncheckableRadioButton) bindings[16]
				, (MyTextView) bindings[8]
				, (MyTextView) bindings[9]
				, (MyTextView) bindings[12]
				, (MyTextView) bindings[7]
				, (MyTextView) bindings[10]
				, (MyTextView) bindings[11]
				, (MyTextView) bindings[1]
				, (MyTextView) bindings[13]
				, (UncheckableRadioButton) bindings[15]
				);
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);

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
