package com.facebook.feed.fragment;

import android.view.MotionEvent;

import com.facebook.widget.listview.BetterListView;

/**
 * Intercepts a touch only when swipe gestures are enabled and the swipe handler accepts the event.
 * When gestures are disabled, the handler is never consulted.
 */
class NewsFeedFragment$16 implements BetterListView.OnInterceptTouchEventListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$16(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.fragment.swipeGesturesEnabled && this.fragment.swipeHandler.shouldIntercept(motionEvent);
    }
}
