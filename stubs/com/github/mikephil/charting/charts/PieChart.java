// Stands in for com.github.mikephil.charting.charts.PieChart: only adapter_service_chart's binding
// holds it and nothing gives it data, so it is an empty view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
