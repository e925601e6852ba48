/*
 * Global-layout listener that, after a layout, asks the fragment to load more when the adapter is
 * empty, then unregisters itself.
 */
package com.facebook.feed.fragment;

import android.view.ViewTreeObserver;

class NewsFeedFragment$30 implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$30(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.feedAdapter.isEmpty()) {
            this.fragment.tryLoadMore();
        }
        // Removal is skipped when the list view or its content view is null, which leaves the
        // listener registered.
        if (!(this.fragment.listView == null || this.fragment.listView.getContentView() == null)) {
            this.fragment.listView.getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(this.fragment.globalLayoutListener);
        }
    }
}
