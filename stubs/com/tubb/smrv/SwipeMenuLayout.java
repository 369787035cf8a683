// Stands in for com.tubb.smrv.SwipeMenuLayout (swipemenu-recyclerview): base of a row that swipes open a menu.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeMenuLayout extends FrameLayout {

    protected boolean swipeEnable = true;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public abstract boolean isMenuOpen();

    public abstract void smoothCloseMenu();
}
