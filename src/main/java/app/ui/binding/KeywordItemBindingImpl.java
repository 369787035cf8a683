/*
 * Builds a ContentBinding from an inflated keyword item. mapBindings fills a 3-slot array, and the
 * private constructor passes slot 2, the root at slot 0 and slot 1 to the parent, in that order.
 * With no variables, a binding pass only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class KeywordItemBindingImpl extends ContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Two ids plus the root at slot 0 make the 3 slots passed to mapBindings.
    sViewsWithIds.put(R.id.titleTV, 1);
    sViewsWithIds.put(R.id.keywordTV, 2);
  }

  private long dirtyFlags = -1;

  public KeywordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private KeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.mibetro.customViews.MyLightTextView) bindings[1]
        );
    // The root is reached through the parent's container field, which received slot 0. Its binding
    // tag is cleared so app code can use the tag.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
