/*
 * Prune listener that redraws the feed through notifyFeedChanged each time the list-view pruner
 * reports a prune.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.ui.NewsFeedListViewPruner;

class NewsFeedFragment$8 implements NewsFeedListViewPruner.OnPruneListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$8(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPrune() {
        this.fragment.notifyFeedChanged();
    }
}
