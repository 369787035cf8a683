package com.mibetro.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades pages as they move away from the centre, so the centred page stands out.
 */
public class CarouselTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1 / 1 for a page one full width away.
        float distance = Math.min(1f, Math.abs(position));
        // e.g. at position 0.5 the scale is 0.925 and alpha 0.75. From one width away onward they
        // stay at 0.85 and 0.5.
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - MIN_ALPHA));
    }
}
