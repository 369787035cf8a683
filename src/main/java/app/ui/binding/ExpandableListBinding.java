/*
 * Holds an ExpandableListView and a MyButton as public fields for callers. The button parameter
 * applyBT is stored under the name actionButton, so callers use that name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;

public abstract class ExpandableListBinding extends ViewDataBinding {
  public final ExpandableListView expandableList;

  public final MyButton actionButton;

  protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableList, MyButton applyBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableList = expandableList;
    this.actionButton = applyBT;
  }
}
