/*
 * Abstract binding base for a layout holding a MaterialCalendarView; its constructor passes the
 * component, root view and local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendarView, MyButton nextButton, View viewVw) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
