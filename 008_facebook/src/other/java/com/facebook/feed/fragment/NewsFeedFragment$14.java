/*
 * Impression listener: for each view-state impression it first records the feed edge's impression
 * on the fragment, then passes the visibility flag, always in that order.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.viewstate.ViewStateImpressionLogger;
import com.facebook.graphql.model.FeedEdge;

class NewsFeedFragment$14 implements ViewStateImpressionLogger.ViewStateImpressionListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$14(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onViewStateImpression(FeedEdge feedEdge, boolean isVisible) {
        NewsFeedFragment.onImpression(this.fragment, feedEdge);
        NewsFeedFragment.onImpressionVisibility(this.fragment, isVisible);
    }
}
