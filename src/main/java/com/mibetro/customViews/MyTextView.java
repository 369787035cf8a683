/*
 * A text view that always shows the regular Raleway font from the app's assets, with the extra
 * font padding turned off.
 */
package com.mibetro.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.regular.ttf"));
        setIncludeFontPadding(false);
    }

    /**
     * Both setTypeface overloads ignore the typeface they are given and load the regular Raleway
     * asset again on each call, so no caller can switch this view to another font.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.regular.ttf"));
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Only the style argument is passed through, applied on top of the regular Raleway face.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.regular.ttf"), style);
    }
}
