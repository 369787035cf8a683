/*
 * Abstract binding base for a layout whose only exposed view is the chipRV RecyclerView, set once
 * by the constructor after ViewDataBinding is initialised.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChipListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chipRV;

  protected ChipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chipRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipRV = chipRV;
  }
}
