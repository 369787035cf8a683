package com.mibetro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button that a second tap unchecks again, leaving its group with no choice.
 */
public class UncheckableRadioButton extends AppCompatRadioButton {

    /**
     * Inflated from layout XML only; there is no code-only constructor.
     */
    public UncheckableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // A second tap on a checked button clears it instead of leaving it checked.
        if (!isChecked()) {
            super.toggle();
        } else if (getParent() instanceof RadioGroup) {
            // Cleared through the group so the group's checked id is reset as well.
            ((RadioGroup) getParent()).clearCheck();
        } else {
            // Outside a RadioGroup there is no group id to reset, so only this button changes.
            setChecked(false);
        }
    }
}
