/*
 * On a feed edge's view-state impression, it passes the edge to NewsFeedFragment.access$3800 and
 * then to access$5400, in that order.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.viewstate.ViewStateImpressionLogger$ViewStateImpressionListener;
import com.facebook.graphql.model.FeedEdge;

class NewsFeedFragment$10 implements ViewStateImpressionLogger$ViewStateImpressionListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$10(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onImpression(FeedEdge feedEdge) {
        NewsFeedFragment.access$3800(this.fragment, feedEdge);
        NewsFeedFragment.access$5400(this.fragment, feedEdge);
    }
}
