/*
 * Shows the scan history in a list that is filled from HistoryDatabase and can be swiped to
 * delete. onAttach stores the context, onViewCreated wires the adapter and the swipe helper, and
 * onActivityCreated subscribes to the history query. Each emission of that query replaces the
 * whole adapter content. onDestroyView disposes the subscription. Tapping a row opens
 * ScanResultActivity with that record.
 */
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

import androidx.fragment.app.Fragment;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch.HistoryHost;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch.SwipeDeleteCallback;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.LoadingIndicator;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.HistoryBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.listeners.ItemClickListener;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryFragment extends Fragment implements HistoryHost, ItemClickListener<BarcodeContent> {

    /**
     * Set in onAttach, which runs before the view callbacks. Those callbacks use it as their guard
     * and as the Intent context.
     */
    private Context context;
    private HistoryBinding binding;
    private HistoryAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Created in onActivityCreated and disposed in onDestroyView.
     */
    private CompositeDisposable disposables;

    private void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Reads the adapter back from the RecyclerView; this is the same instance that onViewCreated
     * sets.
     */
    private HistoryAdapter getHistoryAdapter() {
        return ((HistoryAdapter) binding.historyList.getAdapter());
    }

    private CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so any state must
     * come from arguments and not from constructor parameters.
     */
    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so that later callbacks can reach the list and the placeholder
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (context != null) {
            binding.historyList.setLayoutManager(new LinearLayoutManager(context));

            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            binding.historyList.setItemAnimator(defaultItemAnimator);

            adapter = new HistoryAdapter(this);
            binding.historyList.setAdapter(adapter);

            // The callback receives the adapter, which implements ItemTouchAdapter; onItemDismiss
            // removes the row and deletes the record.
            SwipeDeleteCallback callback = new SwipeDeleteCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.historyList);
        }
    }

    @Override
    public void onItemClick(View v, BarcodeContent item, int position) {
        // The BarcodeContent goes in as the "model" extra, and "is_history" marks the screen as
        // opened from history rather than from a fresh scan.
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("model", item);
        intent.putExtra("is_history", true);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The container is created before the context check, so onDestroyView has one to dispose
        // even when loading is skipped.
        setDisposables(new CompositeDisposable());

        if (context == null) {
            return;
        }

        // The loading indicator is dismissed in both the success and the error callbacks.
        LoadingIndicator.getInstance().show(context);
        // subscribeOn(io) runs the query off the main thread, and observeOn(mainThread) lets the
        // callback touch views and the adapter.
        getDisposables().add(HistoryDatabase.getInstance().getHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(barcodeContents -> {
                    // An empty result shows the empty-box image and the placeholder text.
                    if (barcodeContents.isEmpty()) {
                        binding.emptyBoxImage.setVisibility(View.VISIBLE);
                        binding.placeholderText.setVisibility(View.VISIBLE);
                    } else {
                        binding.placeholderText.setVisibility(View.GONE);
                        binding.emptyBoxImage.setVisibility(View.INVISIBLE);
                    }
                    // Clearing before addAll makes each emission a full replacement; it does not
                    // append to what is already shown.
                    getHistoryAdapter().clearItems();
                    getHistoryAdapter().addAll(barcodeContents);
                    LoadingIndicator.getInstance().dismiss();
                }, err -> LoadingIndicator.getInstance().dismiss()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops later emissions from reaching a binding whose views are gone.
        getDisposables().dispose();
    }
}
