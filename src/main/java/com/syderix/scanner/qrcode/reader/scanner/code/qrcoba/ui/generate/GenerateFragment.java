/*
 * Builds the Generate tab from a data-bound layout and gives the binding a ClickActions whose five
 * methods each open one form activity with an explicit intent. The view argument is ignored in
 * each. The fragment keeps no state, so newInstance needs no arguments.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.ContactActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.EmailActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.LinkActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.PhoneActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons.TextActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ButtonBarBinding;

/**
 * The Generate tab: five buttons, each opening the form for one kind of content.
 */
public class GenerateFragment extends Fragment {

    /**
     * Callbacks are named by position, not by form: the fragment_generate layout decides which
     * button calls which, and onCreateView decides which form each opens.
     */
    public interface ClickActions {
        void onFirstAction(View view);

        void onSecondAction(View view);

        void onThirdAction(View view);

        void onFourthAction(View view);

        void onFifthAction(View view);
    }

    public static GenerateFragment newInstance() {
        return new GenerateFragment();
    }

    private void open(Class<?> form) {
        // getContext returns null once the fragment is detached, so open belongs in callbacks that
        // fire while the view is shown.
        startActivity(new Intent(getContext(), form));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        ButtonBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generate, container, false);
        binding.setActions(new ClickActions() {
            @Override
            public void onFirstAction(View view) {
                // First to fifth map in order to TextActivity, LinkActivity, EmailActivity,
                // PhoneActivity and ContactActivity.
                open(TextActivity.class);
            }

            @Override
            public void onSecondAction(View view) {
                open(LinkActivity.class);
            }

            @Override
            public void onThirdAction(View view) {
                open(EmailActivity.class);
            }

            @Override
            public void onFourthAction(View view) {
                open(PhoneActivity.class);
            }

            @Override
            public void onFifthAction(View view) {
                open(ContactActivity.class);
            }
        });
        return binding.getRoot();
    }
}
