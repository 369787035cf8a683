/*
 * Builds the payment options binding from an inflated tree whose root is a scroll view.
 * mapBindings fills thirteen slots, the root at 0 and twelve id-mapped views at 1 to 12, and the
 * private constructor hands the twelve views to the base in its parameter order while keeping the
 * scroll view itself. The dirty mask is set to 1 by invalidateAll and cleared by the first
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class PaymentOptionsBindingImpl extends PaymentOptionsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds
			= new SparseIntArray();

	static {
		// Each id's number is its slot in the bindings array; numbers must stay unique and below
		// the size passed to mapBindings, here 13.
		sViewsWithIds.put(R.id.paymentLL, 1);
		sViewsWithIds.put(R.id.payOnlineCV, 2);
		sViewsWithIds.put(R.id.payuLL, 3);
		sViewsWithIds.put(R.id.customerIV, 4);
		sViewsWithIds.put(R.id.customerTV, 5);
		sViewsWithIds.put(R.id.payCashCV, 6);
		sViewsWithIds.put(R.id.codLL, 7);
		sViewsWithIds.put(R.id.providerIV, 8);
		sViewsWithIds.put(R.id.providerTV, 9);
		sViewsWithIds.put(R.id.amountTV, 10);
		sViewsWithIds.put(R.id.cashMessageTV, 11);
		sViewsWithIds.put(R.id.cashPayMessageTV, 12);
	}

	private final ScrollView scrollRoot;

	private long mDirtyFlags = -1L;

	public PaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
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

	private PaymentOptionsBindingImpl(DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// The casts pick slots out of order, for example slot 10 becomes amountText and slot 7
		// codLayout, so a new id needs both a table entry and a matching argument here.
		super(bindingComponent, root, 0
				, (MyLightTextView) bindings[10]
				, (MyTextView) bindings[11]
				, (MyTextView) bindings[12]
				, (LinearLayout) bindings[7]
				, (AppCompatImageView) bindings[4]
				, (MyTextView) bindings[5]
				, (CardView) bindings[6]
				, (CardView) bindings[2]
				, (LinearLayout) bindings[1]
				, (LinearLayout) bindings[3]
				, (AppCompatImageView) bindings[8]
				, (MyTextView) bindings[9]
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
