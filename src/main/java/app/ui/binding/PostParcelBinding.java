/*
 * Connects the parcel posting form's 27 id-mapped views, among them edit texts such as itemET,
 * weightET, pickET and dropET, three radio buttons, an image list and a submit button, to the
 * fields of its base class. The public constructor walks the inflated tree into a 28-slot array;
 * the private one casts each slot to its view type, passes them in the base's parameter order,
 * keeps the root layout and triggers an initial rebind. Rebinding only clears the dirty mask, so
 * all view state is set elsewhere.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public class PostParcelBinding extends FormBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		// The number is the index into bindings read by the private constructor; renumbering an id
		// without updating the matching cast below would hand the base a different view, or throw
		// ClassCastException when the types differ.
		sViewsWithIds.put(R.id.itemET, 1);
		sViewsWithIds.put(R.id.quantityET, 2);
		sViewsWithIds.put(R.id.yesTV, 3);
		sViewsWithIds.put(R.id.vehicleIV, 4);
		sViewsWithIds.put(R.id.noTV, 5);
		sViewsWithIds.put(R.id.wheelsLL, 6);
		sViewsWithIds.put(R.id.two_wheelerRB, 7);
		sViewsWithIds.put(R.id.four_wheelerRB, 8);
		sViewsWithIds.put(R.id.otherRB, 9);
		sViewsWithIds.put(R.id.weightET, 10);
		sViewsWithIds.put(R.id.kgTV, 11);
		sViewsWithIds.put(R.id.durationIV, 12);
		sViewsWithIds.put(R.id.lbsTV, 13);
		sViewsWithIds.put(R.id.itemPriceET, 14);
		sViewsWithIds.put(R.id.yesFixedTV, 15);
		sViewsWithIds.put(R.id.budgetIV, 16);
		sViewsWithIds.put(R.id.noFixedTV, 17);
		sViewsWithIds.put(R.id.budgetET, 18);
		sViewsWithIds.put(R.id.delTitleTV, 19);
		sViewsWithIds.put(R.id.deliveryLocLL, 20);
		sViewsWithIds.put(R.id.pickET, 21);
		sViewsWithIds.put(R.id.dropET, 22);
		sViewsWithIds.put(R.id.descET, 23);
		sViewsWithIds.put(R.id.addIV, 24);
		sViewsWithIds.put(R.id.parcelImageRV, 25);
		sViewsWithIds.put(R.id.bottomLL, 26);
		sViewsWithIds.put(R.id.submitBT, 27);
	}

	private final RelativeLayout rootLayout;

	private long mDirtyFlags = -1L;

	public PostParcelBinding(DataBindingComponent bindingComponent, View root) {
		// 28 is one more than the highest slot, 27, so the root at 0 and every mapped id fit.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28,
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

	private PostParcelBinding(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order: the first is
		// slot 24, addIV, cast to MyTextView, and slot 6, wheelsLL, arrives cast to RadioGroup.
		super(bindingComponent, root, 0
				, (MyTextView) bindings[24]
				, (LinearLayout) bindings[26]
				, (MyLightEditText) bindings[18]
				, (AppCompatImageView) bindings[16]
				, (MyTextView) bindings[19]
				, (LinearLayout) bindings[20]
				, (MyLightEditText) bindings[23]
				, (MyLightEditText) bindings[22]
				, (AppCompatImageView) bindings[12]
				, (AppCompatRadioButton) bindings[8]
				, (MyLightEditText) bindings[1]
				, (MyLightEditText) bindings[14]
				, (MyTextView) bindings[11]
				, (MyTextView) bindings[13]
				, (MyTextView) bindings[17]
				, (MyTextView) bindings[5]
				, (AppCompatRadioButton) bindings[9]
				, (RecyclerView) bindings[25]
				, (MyLightEditText) bindings[21]
				, (MyLightEditText) bindings[2]
				, (MyButton) bindings[27]
				, (AppCompatRadioButton) bindings[7]
				, (AppCompatImageView) bindings[4]
				, (MyLightEditText) bindings[10]
				, (RadioGroup) bindings[6]
				, (MyTextView) bindings[15]
				, (MyTextView) bindings[3]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clearing the root's tag removes the marker mapBindings read; setRootTag then stores this
		// binding on the root view.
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
