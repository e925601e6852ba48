package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * One suggested person of a people-you-may-know unit, as impression logging sees it: whether its
 * impression was logged, and the tracking codes to log it with.
 */
public interface PeopleYouMayKnowFeedUnitItem {
  boolean isImpressionLogged();

  void markImpressionLogged();

  ArrayNode getTrackingCodes();
}
