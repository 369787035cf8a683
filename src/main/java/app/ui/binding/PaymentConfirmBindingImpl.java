/*
 * Binds a LinearLayout layout of four text views to FourTextBinding. mapBindings fills a five-slot
 * array, and the constructor passes the text views to the superclass in its parameter order. It
 * then clears the root tag, registers the binding on the root and requests a first bind. Since
 * there are no variables, dirtyFlags alone records whether a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public class PaymentConfirmBindingImpl extends FourTextBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The text view ids take slots 1 to 4 and slot 0 is the root, so mapBindings is asked for 5
   * entries.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cashPaymntConfTL, 1);
    viewsWithIds.put(R.id.actualAmountTV, 2);
    viewsWithIds.put(R.id.additionalChargeTV, 3);
    viewsWithIds.put(R.id.amountToBePaidTV, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public PaymentConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private PaymentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view mapped from R.id.cashPaymntConfTL sits in slot 1 but is passed last, after slots 2,
    // 3 and 4, to fit the superclass parameter order.
    super(bindingComponent, root, 0
        , (MyTextView) bindings[2]
        , (MyTextView) bindings[3]
        , (MyTextView) bindings[4]
        , (MyTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);


    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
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
