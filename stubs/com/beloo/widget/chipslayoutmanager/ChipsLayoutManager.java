// Stands in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager: lays chips out left to right in rows.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Chips fill rows; the only orientation this stand-in lays out. */
    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int maxViewsInRow = Integer.MAX_VALUE;
    // Recorded as asked; rows (HORIZONTAL) are the one arrangement laid out here.
    private int orientation = HORIZONTAL;
    private boolean scrollingEnabled = true;
    private int scrollY;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop() - scrollY, rowHeight = 0, inRow = 0, rowStart = 0;
        // Every item gets a view and a place on each pass, whether it shows or not, so a long list
        // is laid out in full; the library lays out only the chips in view and recycles the rest.
        for (int i = 0; i < state.getItemCount(); i++) {
            View chip = recycler.getViewForPosition(i);
            addView(chip);
            measureChildWithMargins(chip, 0, 0);
            int w = getDecoratedMeasuredWidth(chip), h = getDecoratedMeasuredHeight(chip);
            if (inRow > 0 && (x + w > right || inRow >= maxViewsInRow)) {
                alignRow(rowStart, i, y, rowHeight);
                x = left;
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
                rowStart = i;
            }
            layoutDecoratedWithMargins(chip, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        alignRow(rowStart, getChildCount(), y, rowHeight);
        contentHeight = y + rowHeight + scrollY + getPaddingBottom();
    }

    /** Moves each chip of a finished row to its vertical gravity inside the row. */
    private void alignRow(int from, int to, int top, int rowHeight) {
        for (int i = from; i < to; i++) {
            View chip = getChildAt(i);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(chip)) : childGravity;
            int free = rowHeight - getDecoratedMeasuredHeight(chip);
            int shift = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? free
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? free / 2 : 0;
            chip.offsetTopAndBottom(shift);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
