/*
 * Binds a CoordinatorLayout home screen containing a nested scroll view, an auto-scrolling pager
 * with an indicator, a list, a floating button and an included slider layout. The included layout
 * has its own binding object, and headerBinding receives each lifecycle call made here.
 * invalidateAll() invalidates it, hasPendingBindings() consults it and executeBindings() runs its
 * pending work. The local dirtyFlags only records that the outer binding needs a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibetro.R;
import com.mibetro.utils.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeBindingImpl extends PagerHomeBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    // The include inside the view at slot 1 is inflated from R.layout.adapter_slider, and its
    // binding is placed in slot 2. The constructor passes that slot as the BaseVideoThumbBinding.
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(1
        , new String[] {"adapter_slider"}
        , new int[] {2}
        , new int[] {R.layout.adapter_slider});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nestedSV, 3);
    viewsWithIds.put(R.id.coverRL, 4);
    viewsWithIds.put(R.id.coverPagerVP, 5);
    viewsWithIds.put(R.id.indicator, 6);
    viewsWithIds.put(R.id.recyclerViewRV, 7);
    viewsWithIds.put(R.id.fab, 8);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  private long dirtyFlags = -1L;

  public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0, the include's parent at 1, the included binding at 2 and the six
    // id-mapped views at 3 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BaseVideoThumbBinding) bindings[2]
        , (AutoScrollViewPager) bindings[5]
        , (FrameLayout) bindings[4]
        , (FloatingActionButton) bindings[8]
        , (CirclePageIndicator) bindings[6]
        , (NestedScrollView) bindings[3]
        , (RecyclerView) bindings[7]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings() only tests this value against zero, so 0x2 marks the outer binding
      // dirty just as 0x1 does in the other bindings.
      dirtyFlags = 0x2L;
    }
      // Invalidating the include as well means a full rebind also refreshes the slider views.
      headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The outer binding counts as clean only when the included binding is clean too.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
    // Runs after the local flag is cleared and outside the lock, so the include's pass does not
    // hold this binding's monitor.
    ViewDataBinding.executeBindingsOn(headerBinding);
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
