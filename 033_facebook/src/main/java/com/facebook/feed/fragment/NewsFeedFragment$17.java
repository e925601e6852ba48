/*
 * Runs once the feed view has been laid out. It asks for more stories if the loader has more to
 * give, then unregisters the fragment's global layout listener from the feed view.
 */
package com.facebook.feed.fragment;

import android.view.ViewTreeObserver;

class NewsFeedFragment$17 implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$17(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Loading is checked before the listener is removed, so the first layout can still fill a
        // short screen.
        if (this.fragment.feedDataLoader.hasMoreToLoad()) {
            this.fragment.maybeLoadMore();
        }
        // If there is no container or no view, the listener stays registered and this method runs
        // again on the next layout pass.
        if (this.fragment.refreshableContainer != null && this.fragment.refreshableContainer.getView() != null) {
            this.fragment.refreshableContainer.getView().getViewTreeObserver().removeGlobalOnLayoutListener(this.fragment.globalLayoutListener);
        }
    }
}
