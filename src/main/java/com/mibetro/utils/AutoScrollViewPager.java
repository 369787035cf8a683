package com.mibetro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called. With
 * cycle on it goes back to the first page after the last one; otherwise it stops there.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Automatic page moves take this many times the normal swipe animation time.
     */
    private static final double AUTO_SCROLL_SCALE = 3.0;

    /**
     * The default wait between moves, in milliseconds.
     */
    private long interval = 1500;
    private boolean cycle;
    private boolean autoScrolling;
    private ScaledScroller scroller;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the task still reposts, so pages added
            // later start moving.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= getAdapter().getCount()) {
                    // Without cycle the run ends on the last page, and only startAutoScroll starts
                    // it again.
                    if (!cycle) {
                        autoScrolling = false;
                        return;
                    }
                    next = 0;
                }
                if (scroller != null) {
                    // Slowed only for this move; swipes keep the normal duration.
                    scroller.setDurationScale(AUTO_SCROLL_SCALE);
                }
                setCurrentItem(next, true);
                if (scroller != null) {
                    scroller.setDurationScale(1.0);
                }
            }
            // Reposts itself. Only removeCallbacks or the end of a non-cycling run stops it.
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its scroller private; replacing it lets automatic moves run slower.
        try {
            // Relies on the ViewPager field name. On failure scroller stays null and automatic
            // moves use the normal speed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ScaledScroller(context, new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps a single pending move, however often this is called.
        removeCallbacks(nextPage);
        postDelayed(nextPage, interval);
    }

    /**
     * In milliseconds. A running auto scroll restarts its wait with the new interval.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending move but kept autoScrolling, so the run resumes here.
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
