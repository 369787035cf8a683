/*
 * A Scroller whose startScroll stretches or shrinks each requested duration by a settable factor,
 * which starts at 1.0.
 */
package com.mibetro.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    private double durationScale = 1.0;
    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double durationScale) {
        this.durationScale = durationScale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates the scaled value. For example, 250 ms at scale 2.0 becomes 500 ms,
        // and 333 ms at scale 0.5 becomes 166 ms.
        super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
    }
}
