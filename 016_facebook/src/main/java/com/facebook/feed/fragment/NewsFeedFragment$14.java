/*
 * Touch-intercept hook for the feed list: the list takes a touch only when the fragment's
 * interception flag is on and its interceptor accepts the event.
 */
package com.facebook.feed.fragment;

import android.view.MotionEvent;

import com.facebook.widget.listview.BetterListView;

class NewsFeedFragment$14 implements BetterListView.OnInterceptTouchEventListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$14(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The flag is checked first, so the interceptor is not consulted at all while interception
        // is disabled.
        if (this.fragment.touchInterceptionEnabled && this.fragment.touchInterceptor.shouldInterceptTouch(motionEvent)) {
            return true;
        }
        return false;
    }
}
