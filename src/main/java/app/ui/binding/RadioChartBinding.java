/*
 * Binds a radio group of three buttons next to a pie chart in a card layout. Six ids map to slots
 * 1 to 6 of a seven-slot array, and all seven views, the root included, go to
 * AbstractRadioChartBinding. No own root field is declared; the inherited rootLayout holds the
 * slot-0 view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class RadioChartBinding extends AbstractRadioChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rdogrp, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
        sViewsWithIds.put(R.id.cardRL, 5);
        sViewsWithIds.put(R.id.chartByCategory, 6);
    }

    public RadioChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RadioChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is btn1, btn2, btn3, cardRL, chart, rootLayout, rdogrp, so the slots go
        // 2, 3, 4, 5, 6, 0, 1. Swapping the three RadioButton casts compiles but binds the wrong
        // buttons.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (LinearLayout) bindings[5]
                , (com.github.mikephil.charting.charts.PieChart) bindings[6]
                , (LinearLayout) bindings[0]
                , (RadioGroup) bindings[1]
        );
        // rootLayout was assigned by the parent constructor above from slot 0, so it is usable
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, the rebind just clears the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 was given to the parent), so a field change never
        // triggers a rebind.
        return false;
    }
}
