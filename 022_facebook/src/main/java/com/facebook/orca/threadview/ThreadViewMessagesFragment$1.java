/*
 * Pre-draw listener that hands each pre-draw pass to the owning fragment, whose handlePreDraw
 * result decides whether the pending frame is drawn.
 */
package com.facebook.orca.threadview;

import android.view.ViewTreeObserver;

class ThreadViewMessagesFragment$1 implements ViewTreeObserver.OnPreDrawListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$1(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public boolean onPreDraw() {
        return this.fragment.handlePreDraw();
    }
}
