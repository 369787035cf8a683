/*
 * Holds the views of the date selection screen as final, non-null fields for data binding. The
 * class is abstract: a concrete subclass passes each view to the constructor, which stores it once
 * together with the binding component, the root view and the local field count handed to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import io.blackbox_vision.materialcalendarview.view.CalendarView;

/**
 * Holds the views of fragment_select_date: the today and tomorrow shortcuts, the calendar, the
 * chosen date, the flexible toggle and the save button.
 */
public abstract class DateSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateText;

  /**
   * An image view, unlike the text fields around it. It carries the state of the flexible toggle.
   */
  @NonNull
  public final AppCompatImageView flexibleImage;

  @NonNull
  public final MyButton saveButton;

  @NonNull
  public final MyLightTextView todayDateText;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final MyTextView todayLabel;

  @NonNull
  public final LinearLayout tomorrowLayout;

  @NonNull
  public final MyTextView tomorrowLabel;

  @NonNull
  public final MyLightTextView tomorrowDateText;

  /**
   * The views arrive in alphabetical order of their field names, so a caller must pass them in
   * exactly that order. Each field is assigned here and nowhere else.
   */
  protected DateSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView dateText, AppCompatImageView flexibleImage,
      MyButton saveButton, MyLightTextView todayDateText, LinearLayout todayLayout,
      MyTextView todayLabel, LinearLayout tomorrowLayout, MyTextView tomorrowLabel,
      MyLightTextView tomorrowDateText) {
    // The component, root and local field count go to ViewDataBinding unchanged, before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dateText = dateText;
    this.flexibleImage = flexibleImage;
    this.saveButton = saveButton;
    this.todayDateText = todayDateText;
    this.todayLayout = todayLayout;
    this.todayLabel = todayLabel;
    this.tomorrowLayout = tomorrowLayout;
    this.tomorrowLabel = tomorrowLabel;
    this.tomorrowDateText = tomorrowDateText;
  }
}
