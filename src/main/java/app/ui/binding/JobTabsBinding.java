/*
 * Holds a radio group with three radio buttons and a view pager for a tabbed jobs screen, supplied
 * once by a subclass and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class JobTabsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton completedRadioButton;

  @NonNull
  public final RadioButton newRadioButton;

  @NonNull
  public final RadioButton scheduledRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each field takes a renamed argument, e.g. completedRadioButton from job_completedRB and
   * radioGroup from rdogrp; the subclass's casts must follow this parameter order.
   */
  protected JobTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton job_completedRB, RadioButton job_newRB, RadioButton job_scheduledRB,
      RadioGroup rdogrp, ViewPager viewPagerVP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedRadioButton = job_completedRB;
    this.newRadioButton = job_newRB;
    this.scheduledRadioButton = job_scheduledRB;
    this.radioGroup = rdogrp;
    this.viewPager = viewPagerVP;
  }
}
