/*
 * Keeps only the root LinearLayout as a field out of the seven views a subclass passes in. The
 * three radio buttons, their group, the pie chart and the card layout get no field in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioChartBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected AbstractRadioChartBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton btn1
            , RadioButton btn2
            , RadioButton btn3
            , LinearLayout cardRL
            , com.github.mikephil.charting.charts.PieChart chartByCategory
            , LinearLayout rootLayout
            , RadioGroup rdogrp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
