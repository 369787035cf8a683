// Stands in for com.hedgehog.ratingbar.RatingBar (hedge-hog RatingBar library): a row of five stars.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    /**
     * Layout attributes go unread: there are always five stars, each 20dp tall, drawn as grey and
     * amber shapes instead of the library's configurable count, size and star images.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given rating (fractions fill part of a star), clamped to 0..5. */
    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    /** The bar takes taps and drags once someone listens for the rating. */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return false;
        // The touched star and all before it become the rating, in whole stars.
        int touched = (int) Math.ceil(event.getX() / (getWidth() / (float) STARS));
        float picked = Math.max(1, Math.min(STARS, touched));
        if (picked != rating) {
            setStar(picked);
            if (listener != null) listener.onRatingChange(picked);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float r = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = cell * i + cell / 2f, cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI / 5 * p - Math.PI / 2;
                float pr = p % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (Math.cos(a) * pr), y = cy + (float) (Math.sin(a) * pr);
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFC107);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
