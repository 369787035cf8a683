// Stands in for com.viewpagerindicator.CirclePageIndicator: one dot per ViewPager page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private float radius;
    private int page;
    private float offset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) this.pager.removeOnPageChangeListener(this);
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        page = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int count() {
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count() * 3 * radius) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        // Dots are 3 radii apart and centred; the filled dot slides along with the swipe.
        float step = 3 * radius, cy = getHeight() / 2f;
        float first = getWidth() / 2f - step * (count - 1) / 2f;
        paint.setColor(0x88FFFFFF);
        for (int i = 0; i < count; i++) canvas.drawCircle(first + i * step, cy, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(first + (page + offset) * step, cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        page = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        page = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
