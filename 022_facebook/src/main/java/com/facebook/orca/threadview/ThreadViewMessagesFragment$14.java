/*
 * Global focus listener that reports only the newly focused view to the fragment and drops the
 * view that lost focus.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.view.ViewTreeObserver;

class ThreadViewMessagesFragment$14 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$14(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // newFocus can be null when no view holds focus.
        ThreadViewMessagesFragment.onFocusChanged(this.fragment, newFocus);
    }
}
