package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.k.a.c_2;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch.HistoryHost;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch.SwipeDeleteCallback;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.LoadingIndicator;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.HistoryBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.listeners.ItemClickListener;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;

import d.a.v.b_2;

import java.util.List;

/**
 * Loads the saved scan history into a swipe-to-delete list. Tapping an entry opens the result
 * screen in history mode.
 */
public class HistoryFragment extends c_2 implements HistoryHost, ItemClickListener<BarcodeContent> {

    private Context context;
    private HistoryBinding binding;
    private HistoryAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private b_2 disposables;

    private void setDisposables(b_2 disposables) {
        this.disposables = disposables;
    }

    /**
     * Reads the adapter back from the list. It is only set when the view setup below ran with a
     * non-null context.
     */
    private HistoryAdapter getHistoryAdapter() {
        return ((HistoryAdapter) binding.historyList.getAdapter());
    }

    private b_2 getDisposables() {
        return disposables;
    }

    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Without a context, no layout manager, adapter or swipe helper is attached.
        if (context != null) {
            binding.historyList.setLayoutManager(new LinearLayoutManager(context));

            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            binding.historyList.setItemAnimator(defaultItemAnimator);

            adapter = new HistoryAdapter(this);
            binding.historyList.setAdapter(adapter);

            SwipeDeleteCallback callback = new SwipeDeleteCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.historyList);
        }
    }

    @Override
    public void onItemClick(View v, BarcodeContent item, int position) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("model", item);
        // Only history entries set is_history. The scan screen passes only the model.
        intent.putExtra("is_history", true);
        a(intent);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        // The container is created before the context check. It is therefore never null after this
        // method, even when loading is skipped.
        setDisposables(new b_2());

        if (context == null) {
            return;
        }

        LoadingIndicator.getInstance().show(context);
        getDisposables().c(HistoryDatabase.getInstance().getHistory()
                .a(d.a.u.b.a_2.a())
                .b(d.a.b0.b_2.a())
                .a((d.a.x.d_2<List<BarcodeContent>>) barcodeContents -> {
                    // The image is made INVISIBLE rather than GONE, so it keeps its layout space
                    // while the text collapses.
                    if (barcodeContents.isEmpty()) {
                        binding.emptyBoxImage.setVisibility(View.VISIBLE);
                        binding.placeholderText.setVisibility(View.VISIBLE);
                    } else {
                        binding.placeholderText.setVisibility(View.GONE);
                        binding.emptyBoxImage.setVisibility(View.INVISIBLE);
                    }
                    // Clearing first means a reload replaces the list instead of appending to it.
                    getHistoryAdapter().clearItems();
                    getHistoryAdapter().addAll(barcodeContents);
                    // The loading indicator is dismissed on both the success and the error path.
                    LoadingIndicator.getInstance().dismiss();
                }, err -> LoadingIndicator.getInstance().dismiss()));
    }
}
