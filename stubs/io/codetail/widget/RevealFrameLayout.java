// Stands in for io.codetail.widget.RevealFrameLayout (CircularReveal): clips a revealing child to a circle before API 21.
package io.codetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {

    private final Path clip = new Path();
    private View revealing;

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips {@code child} to the given circle (in its own coordinates); a null child ends the clipping. */
    public void setRevealClip(View child, float centerX, float centerY, float radius) {
        revealing = child;
        clip.reset();
        if (child != null) clip.addCircle(child.getLeft() + centerX, child.getTop() + centerY, radius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != revealing) return super.drawChild(canvas, child, drawingTime);
        canvas.save();
        canvas.clipPath(clip);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }
}
