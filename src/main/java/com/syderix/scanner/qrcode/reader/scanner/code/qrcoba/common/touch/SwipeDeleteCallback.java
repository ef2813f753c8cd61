/*
 * Bridges ItemTouchHelper to an ItemTouchAdapter: drags up or down become onItemMove calls and
 * horizontal swipes become onItemDismiss calls, each given the holder's adapter position.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a swipe (left or right) to the adapter's onItemDismiss, and asks onItemMove about a drag.
 */
public class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final ItemTouchAdapter adapter;

    public SwipeDeleteCallback(ItemTouchAdapter adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is passed on as is, so onItemDismiss can receive RecyclerView.NO_POSITION
        // (-1) if the adapter is mid-update.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
