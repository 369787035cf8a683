// Stands in for com.xw.repo.BubbleSeekBar: a 0..100 seek bar that shows its value in a bubble while dragged.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 14 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius);
        // Room above the track for the bubble.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (2 * radius), getPaddingRight(), getPaddingBottom());
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isPressed()) return;
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float cx = getPaddingLeft() + track * getProgress() / Math.max(1, getMax());
        paint.setColor(0xFF3F51B5);
        canvas.drawCircle(cx, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawText(String.valueOf(getProgress()), cx, radius * 1.35f, paint);
    }
}
