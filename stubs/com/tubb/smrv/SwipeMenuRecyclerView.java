// Stands in for com.tubb.smrv.SwipeMenuRecyclerView: a RecyclerView that shuts an open row menu when another row is touched.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                if (row != touched && row instanceof SwipeMenuLayout && ((SwipeMenuLayout) row).isMenuOpen()) {
                    ((SwipeMenuLayout) row).smoothCloseMenu();
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
