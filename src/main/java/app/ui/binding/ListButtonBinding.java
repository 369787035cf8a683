/*
 * Abstract binding base exposing a RecyclerView and an update button from a layout. The generated
 * subclass passes both views to the constructor, which stores them after ViewDataBinding is
 * initialised.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;

public abstract class ListButtonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyButton updateButton;

  protected ListButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MyButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.updateButton = updateButton;
  }
}
