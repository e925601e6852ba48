/*
 * Feed event that carries one story, set at construction and returned unchanged by getStory.
 */
package com.facebook.feed.util.event;

import com.facebook.graphql.model.GraphQLStory;

public class ProductItemEvents$ToggleAvailabilityEvent extends FeedEvent {

  private final GraphQLStory story;

  public ProductItemEvents$ToggleAvailabilityEvent(GraphQLStory story) {
    this.story = story;
  }

  public GraphQLStory getStory() {
    return story;
  }
}
