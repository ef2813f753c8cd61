/*
 * Binds the five-button layout to a GenerateFragment.ClickActions. setActions stores the actions,
 * marks them dirty and requests a rebind. The executeBindings pass then reads and clears the dirty
 * bits under a lock. It creates each per-button listener once, or reuses it, and points it at the
 * current actions before attaching it to its button. When actions is null, every button gets a
 * null listener instead. The five nested listener classes each forward a click to one ClickActions
 * method.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generate.GenerateFragment;

public class ButtonPanelBinding extends ButtonBarBinding {

    /**
     * With no included layouts and no id map, mapBindings only fills the slots of views tagged for
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView rootScrollView;
    // listeners
    private FirstActionClickListener mFirstListener;
    private SecondActionClickListener mSecondListener;
    private ThirdActionClickListener mThirdListener;
    private FourthActionClickListener mFourthListener;
    private FifthActionClickListener mFifthListener;
    /**
     * Starts with all bits set, so a freshly built binding reports pending bindings until the
     * first executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 is the root ScrollView and slots 1 to 5 are the buttons.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from button order: slot 5 becomes firstButton, 4 secondButton, 1
        // thirdButton, 3 fourthButton and 2 fifthButton.
        super(bindingComponent, view, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (Button) bindings[2]
        );
        // Clears the tag that mapBindings used to locate each view, leaving the tags free for
        // other use.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings pass attaches listeners even if
        // setActions is never called.
        invalidateAll();
    }


    @Override
    public void setActions(GenerateFragment.ClickActions actions) {
        // Bit 0x1 marks the actions as changed; the lock keeps this update from racing the
        // read-and-clear in executeBindings.
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings rather than binding
        // right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them in one locked step. A setActions call made
        // during this pass therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses the same actions even if setActions runs
        // meanwhile.
        GenerateFragment.ClickActions actions = this.actions;
        SecondActionClickListener secondListener = null;
        FourthActionClickListener fourthListener = null;
        FifthActionClickListener fifthListener = null;
        ThirdActionClickListener thirdListener = null;
        FirstActionClickListener firstListener = null;

        // listeners are only created while actions are set; otherwise all buttons get null
        if ((dirtyFlags & 0x3L) != 0 && actions != null) {
            // Each cached listener is reused across passes and only retargeted. setAction returns
            // the same object here because actions is known to be non-null.
            secondListener = mSecondListener;
            if (mSecondListener == null) {
                secondListener = new SecondActionClickListener();
                this.mSecondListener = secondListener;
            }
            secondListener = secondListener.setAction(actions);
            fourthListener = mFourthListener;
            if (mFourthListener == null) {
                fourthListener = new FourthActionClickListener();
                this.mFourthListener = fourthListener;
            }
            fourthListener = fourthListener.setAction(actions);
            firstListener = mFirstListener;
            if (mFirstListener == null) {
                firstListener = new FirstActionClickListener();
                this.mFirstListener = firstListener;
            }
            firstListener = firstListener.setAction(actions);
            thirdListener = mThirdListener;
            if (mThirdListener == null) {

                thirdListener = new ThirdActionClickListener();
                this.mThirdListener = thirdListener;
            }
            thirdListener = thirdListener.setAction(actions);


            fifthListener = mFifthListener;
            if (mFifthListener == null) {

                fifthListener = new FifthActionClickListener();
                this.mFifthListener = fifthListener;
            }
            fifthListener = fifthListener.setAction(actions);
        }
        // Runs whenever either bit is set, so a null actions clears every button's listener
        // instead of leaving the old one attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(firstListener);
            this.secondButton.setOnClickListener(secondListener);
            this.thirdButton.setOnClickListener(thirdListener);
            this.fourthButton.setOnClickListener(fourthListener);
            this.fifthButton.setOnClickListener(fifthListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the initial -1 before the constructor
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Any pending 0x1 is dropped, but 0x2 falls inside the
            // same 0x3 mask, so the next pass still rewires every button.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onFirstAction of the ClickActions it holds.
     */
    public static class FirstActionClickListener implements View.OnClickListener {
        private GenerateFragment.ClickActions actions;

        public FirstActionClickListener setAction(GenerateFragment.ClickActions actions) {
            this.actions = actions;
            // Returning null for null actions lets the caller assign the result straight to a
            // button and so remove the listener.
            return actions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on executeBindings attaching this listener only after setAction was given
            // non-null actions.
            actions.onFirstAction(view);
        }
    }

    /**
     * Same pattern as the first listener, forwarding to onSecondAction.
     */
    public static class SecondActionClickListener implements View.OnClickListener {
        private GenerateFragment.ClickActions actions;

        public SecondActionClickListener setAction(GenerateFragment.ClickActions actions) {
            this.actions = actions;
            return actions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            actions.onSecondAction(view);
        }
    }

    /**
     * Same pattern, forwarding to onThirdAction.
     */
    public static class ThirdActionClickListener implements View.OnClickListener {
        private GenerateFragment.ClickActions actions;

        public ThirdActionClickListener setAction(GenerateFragment.ClickActions actions) {
            this.actions = actions;
            return actions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            actions.onThirdAction(view);
        }
    }

    /**
     * Same pattern, forwarding to onFourthAction.
     */
    public static class FourthActionClickListener implements View.OnClickListener {
        private GenerateFragment.ClickActions actions;

        public FourthActionClickListener setAction(GenerateFragment.ClickActions actions) {
            this.actions = actions;
            return actions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            actions.onFourthAction(view);
        }
    }

    /**
     * Same pattern, forwarding to onFifthAction.
     */
    public static class FifthActionClickListener implements View.OnClickListener {
        private GenerateFragment.ClickActions actions;

        public FifthActionClickListener setAction(GenerateFragment.ClickActions actions) {
            this.actions = actions;
            return actions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            actions.onFifthAction(view);
        }
    }

}
