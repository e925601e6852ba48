/*
 * One-shot layout listener: after a layout pass it asks the fragment to load more if the loader
 * still has data, then removes the fragment's stored global listener from the refreshable
 * container's view tree.
 */
package com.facebook.feed.fragment;

import android.view.ViewTreeObserver;

class NewsFeedFragment$15 implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$15(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.feedDataLoader.hasMoreToLoad()) {
            this.fragment.maybeLoadMore();
        }
        // The removal is skipped when the container or its view is null; the fragment's
        // globalLayoutListener field must refer to this listener for it to unregister itself.
        if (this.fragment.refreshableContainer != null && this.fragment.refreshableContainer.getView() != null) {
            this.fragment.refreshableContainer.getView().getViewTreeObserver().removeGlobalOnLayoutListener(this.fragment.globalLayoutListener);
        }
    }
}
