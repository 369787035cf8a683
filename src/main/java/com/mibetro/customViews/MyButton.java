/*
 * A button that uses the regular Raleway typeface from TypefaceCache.
 */
package com.mibetro.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mibetro.utils.TypefaceCache;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute-set constructor is declared, which inflating from layout XML calls.
        applyFont();
    }

    private void applyFont() {
        setTypeface(TypefaceCache.getTypeface(getContext(), "fonts/raleway.regular.ttf"));
    }
}
