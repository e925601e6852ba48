package com.facebook.reaction.analytics;

import com.facebook.feed.logging.FeedUnitImpression;
import com.facebook.feed.logging.FeedUnitImpressionType;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;

/**
 * The impression of an app ad shown in a reaction unit; it carries the ad item's tracking data.
 */
public class ReactionAppAdUnitImpression extends FeedUnitImpression {

  public ReactionAppAdUnitImpression(FeedUnitImpressionType type,
      GraphQLDigitalGoodFeedUnitItem item) {
    super(type, item);
  }
}
