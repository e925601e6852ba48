package com.facebook.search.results.rows.model;

import com.facebook.graphql.model.GraphQLStory;

/**
 * A Graph Search results unit model which wraps a single video story.
 */
public class SearchResultsVideoUnit extends SearchResultsBaseFeedUnit {

  /**
   * The story reference passed to the constructor, returned as is by getStory.
   */
  private final GraphQLStory story;

  public SearchResultsVideoUnit(GraphQLStory story) {
    this.story = story;
  }

  public GraphQLStory getStory() {
    return story;
  }
}
