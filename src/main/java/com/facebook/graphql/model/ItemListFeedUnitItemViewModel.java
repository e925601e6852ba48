package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * What a page of a scrollable item list binds: the item with what its impressions and clicks log.
 */
public interface ItemListFeedUnitItemViewModel {
  /**
   * The ad impression of the item; SponsoredImpression.NONE or null when it is no ad.
   */
  SponsoredImpression getSponsoredImpression();

  /**
   * The tracking codes that events about the item carry.
   */
  ArrayNode getTrackingNodes();
}
