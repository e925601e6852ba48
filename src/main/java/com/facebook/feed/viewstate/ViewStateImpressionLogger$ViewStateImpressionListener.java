package com.facebook.feed.viewstate;

import com.facebook.graphql.model.FeedEdge;

/**
 * Told of each feed edge that scrolls into place, and whether it is the first of the feed.
 */
public interface ViewStateImpressionLogger$ViewStateImpressionListener {
  void onImpression(FeedEdge feedEdge, boolean isFirst);
}
