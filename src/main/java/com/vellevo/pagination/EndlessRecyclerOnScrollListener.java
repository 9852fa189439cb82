package com.vellevo.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page (onLoadMore(2), then 3, ...) when the user scrolls down to the last row.
 * Page 1 is the screen's own first request. No further page is asked for until the rows of the
 * last one arrive (the row count grows); previousState() gives up the page asked for last, after
 * a failed or empty answer, so that the next scroll to the end asks for it again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean loading = false;
    /**
     * Row count right after the last request, including a loading row the screen added for it.
     */
    private int countAtRequest;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int current_page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        int count = layoutManager.getItemCount();
        if (loading && count > countAtRequest) {
            loading = false;
        }
        if (!loading && count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
            countAtRequest = layoutManager.getItemCount();
        }
    }

    public void previousState() {
        if (loading) {
            loading = false;
            currentPage--;
        }
    }
}
