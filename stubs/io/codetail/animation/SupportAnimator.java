// Stands in for io.codetail.animation.SupportAnimator (CircularReveal): runs the reveal, with the framework's on API 21+.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import io.codetail.widget.RevealFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final View target;
    private final int centerX, centerY;
    private final float startRadius, endRadius;
    private final List<AnimatorListener> listeners = new ArrayList<>();
    private Interpolator interpolator;
    private int duration = 300;

    SupportAnimator(View target, int centerX, int centerY, float startRadius, float endRadius) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void addListener(AnimatorListener listener) {
        listeners.add(listener);
    }

    /** The same circle run backwards (end radius to start radius), with this timing. */
    public SupportAnimator reverse() {
        SupportAnimator reversed = new SupportAnimator(target, centerX, centerY, endRadius, startRadius);
        reversed.interpolator = interpolator;
        reversed.duration = duration;
        return reversed;
    }

    public void start() {
        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = android.view.ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
        } else {
            // Before API 21 the parent RevealFrameLayout clips the view to the growing circle.
            final RevealFrameLayout parent = target.getParent() instanceof RevealFrameLayout
                    ? (RevealFrameLayout) target.getParent() : null;
            ValueAnimator radius = ValueAnimator.ofFloat(startRadius, endRadius);
            if (parent != null) {
                radius.addUpdateListener(a -> parent.setRevealClip(target, centerX, centerY, (float) a.getAnimatedValue()));
                radius.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        parent.setRevealClip(null, 0, 0, 0);
                    }
                });
            }
            animator = radius;
        }
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (AnimatorListener l : listeners) l.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimatorListener l : listeners) l.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (AnimatorListener l : listeners) l.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                for (AnimatorListener l : listeners) l.onAnimationRepeat();
            }
        });
        animator.start();
    }
}
