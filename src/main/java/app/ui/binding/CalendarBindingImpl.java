/*
 * Builds the calendar binding from an inflated tree. mapBindings fills a 4-slot array with the
 * root at 0 and three id-mapped views at 1 to 3, and the private constructor casts them into the
 * parent's parameters. With no variables or includes, a binding pass only clears dirtyFlags under
 * this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class CalendarBindingImpl extends CalendarBinding {
  /**
   * Null because this layout nests no other binding layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 plus the root at 0 give the 4 passed to mapBindings.
    sViewsWithIds.put(R.id.calendar_view, 1);
    sViewsWithIds.put(R.id.viewVW, 2);
    sViewsWithIds.put(R.id.nextBT, 3);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, not the slots: the calendar is slot 1, the button
    // slot 3 and the viewVW view slot 2.
    super(bindingComponent, root, 0
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
        , (com.mibetro.customViews.MyButton) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tag mapBindings read on the root, so app code can use the tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a pass as pending until executeBindings resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
