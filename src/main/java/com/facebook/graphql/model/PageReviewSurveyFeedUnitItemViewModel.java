package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * One page of a page review survey unit, with the rating the viewer gave it.
 */
public interface PageReviewSurveyFeedUnitItemViewModel {
  String getId();

  String getPageId();

  /**
   * The unit that holds this item.
   */
  PageReviewSurveyFeedUnit getFeedUnit();

  ArrayNode getTrackingCodes();

  /**
   * Name of the analytics event logged when the viewer deletes the review of this page.
   */
  String getDeleteReviewEventName();

  void setRating(int rating);

  /**
   * When the viewer rated the page, in milliseconds.
   */
  void setRatedTime(long ratedTime);

  /**
   * Drops the viewer's rating, as after the review is deleted.
   */
  void clearRating();

  boolean isImpressionLogged();

  void markImpressionLogged();
}
