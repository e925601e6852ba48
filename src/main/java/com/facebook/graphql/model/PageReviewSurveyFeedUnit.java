package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.List;

/**
 * A hideable feed unit that asks the viewer to rate pages, one item per page.
 */
public interface PageReviewSurveyFeedUnit<T extends PageReviewSurveyFeedUnitItemViewModel>
    extends HideableUnit {
  /**
   * The pages to rate, in the order they are shown.
   */
  List<T> getItems();

  /**
   * The unit's own tracking codes, logged with each item's impression.
   */
  ArrayNode getTrackingCodes();
}
