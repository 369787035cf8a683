/*
 * Once inflated from XML with attributes, the view loads the light Raleway font from the app's
 * assets and makes it its typeface.
 */
package com.mibetro.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyLightTextView extends AppCompatTextView {

    public MyLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.light.ttf"));
    }
}
