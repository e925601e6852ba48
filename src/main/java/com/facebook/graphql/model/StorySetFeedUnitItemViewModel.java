package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * One story of a story set, as a page of the set's scrollable list shows it.
 */
public class StorySetFeedUnitItemViewModel implements ItemListFeedUnitItemViewModel {
  private final GraphQLStory story;

  public StorySetFeedUnitItemViewModel(GraphQLStory story) {
    this.story = story;
  }

  public GraphQLStory getStory() {
    return story;
  }

  @Override
  public SponsoredImpression getSponsoredImpression() {
    return SponsoredImpression.create(story.getSponsoredData());
  }

  @Override
  public ArrayNode getTrackingNodes() {
    return story.getTrackingCodes();
  }
}
