/*
 * Pre-draw hook that returns the fragment's onPreDrawCheck result; under ViewTreeObserver rules,
 * false cancels the pending draw and true lets it proceed.
 */
package com.facebook.orca.threadview;

import android.view.ViewTreeObserver;

class ThreadViewMessagesFragment$2
    implements ViewTreeObserver.OnPreDrawListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$2(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        return this.fragment.onPreDrawCheck();
    }
}
