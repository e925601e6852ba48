/*
 * Click handler that schedules a scroll to two positions past the anchor item's adapter position.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$31 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$31(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        // Example: an anchor at position 5 stores 7, which the scroll runnable later reads.
        this.fragment.pendingScrollPosition.set(this.fragment.feedAdapter.getPositionForItem(this.fragment.anchorItem) + 2);
        this.fragment.handler.postDelayed(this.fragment.scrollRunnable, 0);
    }
}
