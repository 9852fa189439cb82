/*
 * Adds one extra position at index getList().size(), which exists only while the flag is on.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each check for that
 * position, which keeps it from reaching the subclass's onCreateHolder and onBindHolder.
 */
package com.vellevo.pagination;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A BaseRecyclerAdapter that can show a loading row (a spinner) after the last item while the
 * next page is being fetched: showLoadMore(true) adds it, showLoadMore(false) removes it.
 */
public abstract class LoadMoreRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseRecyclerAdapter<VH, T> {

    /**
     * View type of the loading row. A subclass's own view types must differ from it, or their rows
     * would be built as spinners.
     */
    private static final int VIEW_TYPE_LOAD_MORE = Integer.MAX_VALUE;
    private boolean showLoadMore = false;

    public LoadMoreRecyclerAdapter(List<T> list) {
        super(list);
    }

    public void showLoadMore(boolean show) {
        // Asking for the state it is already in does nothing, so the same insert or removal is not
        // notified twice.
        if (show == showLoadMore) {
            return;
        }
        showLoadMore = show;
        // The row sits at the list's current size. With 5 items, the spinner is inserted or
        // removed at position 5. Call showLoadMore(false) before adding the new page to the list,
        // because the removal is reported at the size the list has at that moment.
        if (show) {
            notifyItemInserted(getList().size());
        } else {
            notifyItemRemoved(getList().size());
        }
    }

    private boolean isLoadMoreRow(int position) {
        return showLoadMore && position == getList().size();
    }

    @Override
    public int getItemCount() {
        return getList().size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreRow(position) ? VIEW_TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_LOAD_MORE) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The row is built in code: it spans the parent's width, and the spinner is centred in it.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new ProgressBar(parent.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind.
        if (!isLoadMoreRow(position)) {
            super.onBindViewHolder(holder, position);
        }
    }
}
