/*
 * Exposes the recycler view of a layout that also contains a nested scroll view, through the
 * recyclerView field filled from the recyclerViewRV argument a subclass passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected NestedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedSV, RecyclerView recyclerViewRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerViewRV;
  }
}
