/*
 * Lays out 20 rows of 100 px in a 500 px tall list and scrolls it by hand, recording each page the
 * scroll listener asks for. The content is 2000 px, so the list can scroll at most 1500 px. At
 * 1400 px rows 14 to 18 are shown and the last row is not, so nothing may be asked. At 1500 px row
 * 19 comes into view, and the first request must be for page 2.
 */
package com.vellevo.pagination;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 500-pixel list of twenty 100-pixel rows, scrolled by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    /**
     * A minimal paging adapter: only the row count and the fixed row height matter here.
     */
    private static class Rows extends LoadMoreRecyclerAdapter<Rows.Row, String> {
        Rows(List<String> list) {
            super(list);
        }

        @Override
        public Row onCreateHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            // Every row is exactly 100 px high, which the scroll distances in the tests rely on.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new Row(view);
        }

        @Override
        public void onBindHolder(Row holder, int position) {
        }

        class Row extends BaseRecyclerAdapter<Row, String>.ViewHolder {
            Row(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Each page number passed to onLoadMore, in order, so repeated or early requests show up.
     */
    private final List<Integer> pagesAskedFor = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void showTwentyRows() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new Rows(new ArrayList<>(Collections.nCopies(20, "row"))));
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                pagesAskedFor.add(current_page);
            }
        });
        // Measured and laid out directly, 100 by 500 px exactly, because no window does it; until
        // it is laid out the list has nothing to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
    }

    @Test
    public void doesNotAskBeforeTheLastRowIsShown() {
        list.scrollBy(0, 1400);

        assertEquals(Collections.emptyList(), pagesAskedFor);
    }

    @Test
    public void asksForPageTwoWhenTheLastRowIsShown() {
        list.scrollBy(0, 1400);
        // The extra 100 px brings row 19 into view, reaching the 1500 px limit.
        list.scrollBy(0, 100);

        assertEquals(Collections.singletonList(2), pagesAskedFor);
    }
}
