/*
 * Global focus listener for the view tree; on every focus change it passes only the newly focused
 * view to handleFocusChanged, and the view that lost focus is dropped.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.view.ViewTreeObserver;

class ThreadViewMessagesFragment$10
    implements ViewTreeObserver.OnGlobalFocusChangeListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$10(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus)
    {
        ThreadViewMessagesFragment.handleFocusChanged(this.fragment, newFocus);
    }
}
