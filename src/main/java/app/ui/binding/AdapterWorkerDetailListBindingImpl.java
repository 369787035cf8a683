/*
 * Builds the adapter_worker_detail_list binding from an inflated view tree. The public constructor
 * has ViewDataBinding.mapBindings walk the tree into a 47-slot array, using the id table for named
 * views and the include table for the nested layout. The private constructor then casts each slot
 * into the parent's parameters. The layout has no variables, so a binding pass only clears the
 * dirty flags and runs the included binding. dirtyFlags, guarded by this object's lock, is the
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class AdapterWorkerDetailListBindingImpl extends AdapterWorkerDetailListBinding {
  /**
   * Sized to the same 47 slots as the mapped array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(47);

  /**
   * Maps view ids to slots in the bindings array; mapBindings fills a slot when it meets a view
   * with that id while walking the tree.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // the view at index 1 hosts the included job_bottom_layout, bound at index 2
    sIncludes.setIncludes(1, new String[] {"job_bottom_layout"}, new int[] {2}, new int[] {R.layout.job_bottom_layout});
    // Slots 0 to 2 are taken by the root, the include host and the include, so ids start at 3. The
    // highest slot is 46, which is why mapBindings is asked for 47 entries. A new view would need
    // slot 47, with both counts raised to 48.
    sViewsWithIds.put(R.id.cardCV, 3);
    sViewsWithIds.put(R.id.idTV, 4);
    sViewsWithIds.put(R.id.phoneLL, 5);
    sViewsWithIds.put(R.id.phoneCallTV, 6);
    sViewsWithIds.put(R.id.disputeLL, 7);
    sViewsWithIds.put(R.id.subcategoriesLL, 8);
    sViewsWithIds.put(R.id.sericeCategoryTV, 9);
    sViewsWithIds.put(R.id.disputebuttonLL, 10);
    sViewsWithIds.put(R.id.disputeTV, 11);
    sViewsWithIds.put(R.id.priceTV, 12);
    sViewsWithIds.put(R.id.locLL, 13);
    sViewsWithIds.put(R.id.locationTV, 14);
    sViewsWithIds.put(R.id.view, 15);
    sViewsWithIds.put(R.id.budgetPriceTV, 16);
    sViewsWithIds.put(R.id.viewPriceTV, 17);
    sViewsWithIds.put(R.id.mapViewRL, 18);
    sViewsWithIds.put(R.id.mapViewIV, 19);
    sViewsWithIds.put(R.id.mapinnerRL, 20);
    sViewsWithIds.put(R.id.mainLL, 21);
    sViewsWithIds.put(R.id.iconIV, 22);
    sViewsWithIds.put(R.id.text, 23);
    sViewsWithIds.put(R.id.onlineinnerRL, 24);
    sViewsWithIds.put(R.id.onlinemainLL, 25);
    sViewsWithIds.put(R.id.onlinetext, 26);
    sViewsWithIds.put(R.id.statusLL, 27);
    sViewsWithIds.put(R.id.jobstatusTV, 28);
    sViewsWithIds.put(R.id.jobDateTV, 29);
    sViewsWithIds.put(R.id.viewOfferLL, 30);
    sViewsWithIds.put(R.id.estDurationTV, 31);
    sViewsWithIds.put(R.id.viewOfferTV, 32);
    sViewsWithIds.put(R.id.buttonLL, 33);
    sViewsWithIds.put(R.id.cancelBT, 34);
    sViewsWithIds.put(R.id.completeBT, 35);
    sViewsWithIds.put(R.id.doubleFaLL, 36);
    sViewsWithIds.put(R.id.doubleDownFaTV, 37);
    sViewsWithIds.put(R.id.doubleUpFaTV, 38);
    sViewsWithIds.put(R.id.distanceTV, 39);
    sViewsWithIds.put(R.id.dateTV, 40);
    sViewsWithIds.put(R.id.delIV, 41);
    sViewsWithIds.put(R.id.deliveryLL, 42);
    sViewsWithIds.put(R.id.locationLL, 43);
    sViewsWithIds.put(R.id.viewVW, 44);
    sViewsWithIds.put(R.id.pickLocTV, 45);
    sViewsWithIds.put(R.id.dropLocTV, 46);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * Holds slot 1, the view that contains the included layout; it is kept private rather than
   * exposed by the parent.
   */
  private final RelativeLayout bottomContainer;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public AdapterWorkerDetailListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings must run before super, so its result reaches the second constructor as an
    // argument.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  private AdapterWorkerDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is one slot cast to the type of the matching parent parameter, in the parent's
    // order. For example, slot 4 (idTV) becomes idText and slot 28 (jobstatusTV) becomes
    // jobStatus.
    super(bindingComponent, root, 1
        , (TicketDetailBinding) bindings[2]
        , (com.mibetro.customViews.MyLightTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[33]
        , (com.mibetro.customViews.MyButton) bindings[34]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (com.mibetro.customViews.MyButton) bindings[35]
        , (com.mibetro.customViews.MyLightTextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[7]
        , (com.mibetro.customViews.MyTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (com.mibetro.customViews.MyTextView) bindings[39]
        , (android.widget.TextView) bindings[37]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.TextView) bindings[38]
        , (com.mibetro.customViews.MyTextView) bindings[46]
        , (com.mibetro.customViews.MyTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (com.mibetro.customViews.MyTextView) bindings[4]
        , (com.mibetro.customViews.MyLightTextView) bindings[29]
        , (com.mibetro.customViews.MyTextView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[43]
        , (com.mibetro.customViews.MyTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (com.mibetro.customViews.MyTextView) bindings[45]
        , (com.mibetro.customViews.MyTextView) bindings[12]
        , (com.mibetro.customViews.MyTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (android.view.View) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (com.mibetro.customViews.MyLightTextView) bindings[32]
        , (com.mibetro.customViews.MyLightTextView) bindings[17]
        , (android.view.View) bindings[44]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings read on this view, leaving the tag free for app
    // code; the container below gets the same treatment.
    this.rootLayout.setTag(null);
    this.bottomContainer = (android.widget.RelativeLayout) bindings[1];
    this.bottomContainer.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root) finds it
    // later.
    setRootTag(root);
    // Schedules the first pass. It also invalidates jobBottom, which the parent constructor must
    // already have assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is this class's full-invalidation flag; any non-zero value makes
        // hasPendingBindings report true.
        dirtyFlags = 0x2L;
    }
    // The include is reset too, so one invalidateAll on the row covers both bindings.
    this.jobBottom.invalidateAll();
    // Posts the rebind rather than running it at once. Because jobBottom is contained, its own
    // request is routed here as well.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock, then the include is asked outside it, so the row counts
      // as pending if either part is.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (jobBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the work, so an invalidation arriving during the pass sets them
      // again and schedules another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    // Runs the include's pending bindings inside this pass; the layout has no expressions of its
    // own.
    executeBindingsOn(jobBottom);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a reported change never asks for a rebind.
    return false;
  }
}
