package com.facebook.search.results.rows.model;

import com.facebook.graphql.model.GraphQLNode;

/**
 * The context header of a news topic in the search results: the trending topic node.
 */
public class SearchResultsNewsContextUnit extends SearchResultsBaseFeedUnit {
  private final GraphQLNode topic;

  public SearchResultsNewsContextUnit(GraphQLNode topic) {
    this.topic = topic;
  }

  public final GraphQLNode getTopic() {
    return topic;
  }
}
