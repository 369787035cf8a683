/*
 * A message bar with an optional action, laid out in the constructor from a SnackbarBuilder and
 * added at the bottom of the activity's content view. show dismisses whatever bar SnackbarManager
 * holds, attaches this one, registers it and schedules dismissTask for timed durations. dismiss
 * cancels that task, detaches the view and clears the registration only if it still points here.
 */
package app.util.display;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A snackbar: a dark bar with a message and an optional action, shown at the bottom of the
 * activity's content.
 */
public class Snackbar extends LinearLayout {

    private final Activity activity;
    private final long durationMillis;
    /**
     * One Runnable instance is kept so that removeCallbacks cancels the same object that
     * postDelayed scheduled.
     */
    private final Runnable dismissTask = this::dismiss;

    Snackbar(SnackbarBuilder builder) {
        super(builder.context);
        // The builder's context must be an Activity, or this cast throws.
        activity = (Activity) builder.context;
        // LENGTH_INDEFINITE gives -1 here, which show reads as "no timeout".
        durationMillis = builder.duration.millis;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF323232);
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));

        TextView messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setMaxLines(builder.textStyle.maxLines);
        messageView.setText(builder.message);
        // A width of 0 with weight 1 lets the message fill whatever width the action text leaves.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (builder.actionText != null) {
            TextView actionView = new TextView(getContext());
            actionView.setTextColor(Color.YELLOW);
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            actionView.setAllCaps(true);
            actionView.setPadding(padding, 0, 0, 0);
            actionView.setText(builder.actionText);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // With action text, only that text is tappable.
            if (builder.action != null) {
                actionView.setOnClickListener(v -> builder.action.onActionClicked(this));
            }
        } else if (builder.action != null) {
            // Without action text, the listener goes on the whole bar.
            setOnClickListener(v -> builder.action.onActionClicked(this));
        }
    }

    /**
     * Replaces the snackbar on screen, if any. A timed one dismisses itself after its duration.
     */
    public void show() {
        Snackbar shown = SnackbarManager.getCurrent();
        if (shown != null && shown != this) {
            shown.dismiss();
        }
        // A repeat show on an attached bar skips re-adding it and only restarts its timer.
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        SnackbarManager.setCurrent(this);
        // Cancelling first keeps one pending dismiss, so repeated show calls restart the
        // countdown.
        removeCallbacks(dismissTask);
        // LENGTH_SHORT posts a dismiss after 2000 ms, and -1 posts nothing.
        if (durationMillis >= 0) {
            postDelayed(dismissTask, durationMillis);
        }
    }

    public void dismiss() {
        removeCallbacks(dismissTask);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A bar already replaced by a newer one leaves the newer registration alone.
        if (SnackbarManager.getCurrent() == this) {
            SnackbarManager.setCurrent(null);
        }
    }

    private int dp(int value) {
        // dp converts to pixels, rounded. At density 2.0, dp(16) is 32 px, and at 1.5, dp(12) is
        // 18 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
