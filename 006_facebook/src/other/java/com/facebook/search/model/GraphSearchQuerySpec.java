package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

/**
 * Represents the specification for a Graph Search query.
 */
public interface GraphSearchQuerySpec {
  /**
   * The id of this query spec.
   */
  String getQueryId();

  /**
   * The display text of this query spec.
   */
  String getDisplayText();

  /**
   * The display styles that are applicable to this query spec.
   */
  ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles();
}
