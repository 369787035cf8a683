/*
 * Creates the profile form binding from an inflated tree rooted at a scroll view. mapBindings
 * fills 15 slots, the root at 0 and the fourteen ids at 1 to 14, which the private constructor
 * casts and passes to the base in its alphabetical parameter order before tagging the root and
 * requesting a first rebind. No data is bound, so the dirty mask is the only state the bind cycle
 * touches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;

public class ProfileFormBindingImpl extends ProfileFormBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.fullnameET, 1);
		sViewsWithIds.put(R.id.emailET, 2);
		sViewsWithIds.put(R.id.placeET, 3);
		sViewsWithIds.put(R.id.pincodeET, 4);
		sViewsWithIds.put(R.id.phone_numberET, 5);
		sViewsWithIds.put(R.id.alternate_numberET, 6);
		sViewsWithIds.put(R.id.dateOfBirthET, 7);
		sViewsWithIds.put(R.id.customIconSpinner, 8);
		// Slot 9 is cast to MyLightEditText and becomes professionField in the base.
		sViewsWithIds.put(R.id.proffesionET, 9);
		sViewsWithIds.put(R.id.bankDetailVW, 10);
		sViewsWithIds.put(R.id.ifscCodeET, 11);
		sViewsWithIds.put(R.id.accountNumberET, 12);
		sViewsWithIds.put(R.id.reAccountNumberET, 13);
		sViewsWithIds.put(R.id.submitBT, 14);
	}

	private final ScrollView scrollRoot;

	private long mDirtyFlags = -1L;

	public ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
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

	private ProfileFormBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Slot 12, accountNumberET, goes first and slot 13, reAccountNumberET, second to last, so
		// the two account number fields must not be swapped when editing this list.
		super(bindingComponent, root, 0
				, (MyLightEditText) bindings[12]
				, (MyLightEditText) bindings[6]
				, (View) bindings[10]
				, (Spinner) bindings[8]
				, (MyLightEditText) bindings[7]
				, (MyLightEditText) bindings[2]
				, (MyLightEditText) bindings[1]
				, (MyLightEditText) bindings[11]
				, (MyLightEditText) bindings[5]
				, (MyLightEditText) bindings[4]
				, (MyLightEditText) bindings[3]
				, (MyLightEditText) bindings[9]
				, (MyLightEditText) bindings[13]
				, (MyButton) bindings[14]
				);
		this.scrollRoot = (ScrollView) bindings[0];
		// The root scroll view is kept only here; the base exposes no field for it.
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
