package com.mibetro.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll brings the list within VISIBLE_THRESHOLD items of
 * its end, unless a page is still loading or every page is in.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;

    /**
     * Must be the layout manager of the list this listener is added to.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls, and scrolls with no vertical movement, never load. A list too short to
        // scroll never asks for more.
        if (dy <= 0 || isLoading() || isAllLoaded()) {
            return;
        }
        // e.g. with 20 items and the last visible at 17, 2 items remain after it, so the next page
        // loads.
        int itemsAfterLastVisible = layoutManager.getItemCount() - 1 - layoutManager.findLastVisibleItemPosition();
        if (itemsAfterLastVisible <= VISIBLE_THRESHOLD) {
            loadNextPage();
        }
    }

    public abstract boolean isAllLoaded();

    /**
     * Must be true from loadNextPage until the page has arrived, or the page is asked for again.
     */
    public abstract boolean isLoading();

    protected abstract void loadNextPage();
}
