/*
 * Shows saved barcode scans as rows in a RecyclerView and lets a row be swiped away. The adapter
 * keeps its own list, and each change to it is followed by the matching RecyclerView notify call
 * so positions stay in step. Each row binding loads the saved image through Glide, then fills in a
 * type label and a formatted time. A row click goes to the ItemClickListener given to the
 * constructor. A dismissed row leaves the list at once, and its database delete runs afterwards.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch.ItemTouchAdapter;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.DateFormatter;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.CodeItemBaseBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> implements ItemTouchAdapter {

    /**
     * Positions given to the notify calls and to getItem are indices into this list, so it must
     * only change through the methods below.
     */
    private List<BarcodeContent> items;
    private ItemClickListener<BarcodeContent> clickListener;

    public HistoryAdapter(ItemClickListener<BarcodeContent> clickListener) {
        items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    private boolean isSameItem(BarcodeContent item1, BarcodeContent item2) {
        return false;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches rows itself. The inflated binding
        // goes straight to the holder, so item_history must yield a binding assignable to
        // CodeItemBaseBinding.
        return new HistoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // getItem returns null for a position outside the list, so a stale position leaves the row
        // unbound instead of throwing.
        BarcodeContent item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The new item is appended and its index returned; with three rows already present it lands at
     * index 3 and 3 is returned.
     */
    public int addItem(BarcodeContent item) {
        if (findItem(item) == null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
            return items.size() - 1;
        }
        return replaceItem(item, item);
    }

    public int indexOfItem(BarcodeContent item) {
        return items.indexOf(item);
    }

    /**
     * The position of old is found with List.indexOf, so the lookup depends on
     * BarcodeContent.equals.
     */
    public int replaceItem(BarcodeContent old, BarcodeContent replaceBy) {
        final int index = indexOfItem(old);
        items.set(index, replaceBy);
        notifyItemChanged(index);
        return index;
    }

    /**
     * A single notifyDataSetChanged covers removing every row at once; the fragment calls this
     * before refilling the list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The bounds check turns -1, or an index past the end, into null.
     */
    public BarcodeContent getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * The row leaves the list at once on the calling thread; the database delete runs in a task on
     * AsyncTask's executor.
     */
    @Override
    public void onItemDismiss(final int position) {
        // The removal happens before notifyItemRemoved, so the count RecyclerView reads afterwards
        // already excludes the row.
        final BarcodeContent item = items.remove(position);
        notifyItemRemoved(position);
        AsyncTask.execute(() -> HistoryDatabase.getInstance().delete(item));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    public BarcodeContent findItem(BarcodeContent item) {
        for (BarcodeContent current : items) {
            if (isSameItem(item, current)) {
                return current;
            }
        }

        return null;
    }

    /**
     * Each element goes through addItem, so each one gets its own insert notification. The
     * parameter hides the field, and the loop reads the argument.
     */
    public void addAll(List<BarcodeContent> items) {
        for (BarcodeContent item : items) {
            addItem(item);
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CodeItemBaseBinding binding;

        HistoryViewHolder(CodeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The image, type and time are set only when the root view has a context. The click
         * listener is set in every case.
         */
        void bind(BarcodeContent item) {
            Context context = binding.getRoot().getContext();
            if (context != null) {
                RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context).asBitmap();

                thumbnailRequest.apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL));
                thumbnailRequest.load(item.getImagePath());
                thumbnailRequest.into(binding.codeImage);

                // The code_types entry at item.getType() fills the code_scan format string, so the
                // type must be a valid index into that array.
                String codeType = String.format(Locale.ENGLISH,
                        context.getString(R.string.code_scan),
                        context.getResources().getStringArray(R.array.code_types)[item.getType()]);
                binding.codeTypeText.setText(codeType);

                // The pattern gives a 12-hour time with an AM/PM marker, then the day, the full
                // month name and a four-digit year.
                binding.timeText.setText(DateFormatter.format(item.getTime(), "hh:mm a, d MMMM yyyy"));
            }
            binding.rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 while a layout is pending. getItem then returns
            // null, and the listener receives null with -1.
            if (clickListener != null) {
                clickListener.onItemClick(view, getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
