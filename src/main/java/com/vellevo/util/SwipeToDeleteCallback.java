/*
 * Hooked into a list through ItemTouchHelper. While a row is being swiped, the row moves, and a
 * strip and an icon are drawn beneath it on the list's canvas. Subclasses supply only onSwiped.
 */
package com.vellevo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left shows a red strip with a delete icon behind it; the subclass's
 * onSwiped decides what the swipe deletes. Rows cannot be dragged.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background = new ColorDrawable(Color.RED);
    private final Drawable deleteIcon;

    public SwipeToDeleteCallback(Context context) {
        // No drag directions, and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No row moves to another position.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // dX is the row's horizontal offset. Zero or positive means the row has not moved left, so
        // no strip is drawn.
        if (dX >= 0) {
            return;
        }
        View itemView = viewHolder.itemView;
        // The strip runs from the row's moved right edge to its resting right edge. For a row 1080
        // wide dragged to dX = -300, it covers x 780 to 1080 across the row's full height.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        int iconSize = deleteIcon.getIntrinsicHeight();
        // The icon is centred vertically, and the same margin sets it in from the right edge. A
        // row 200 high with a 48-pixel icon gives a margin of 76, so the icon's top is at the
        // row's top + 76 and its right edge is 76 in from the row's right.
        int margin = (itemView.getHeight() - iconSize) / 2;
        int iconTop = itemView.getTop() + margin;
        int iconRight = itemView.getRight() - margin;
        deleteIcon.setBounds(iconRight - deleteIcon.getIntrinsicWidth(), iconTop, iconRight, iconTop + iconSize);
        deleteIcon.draw(c);
    }
}
