package com.facebook.ipc.feed;

import com.facebook.graphql.model.GraphQLStory;

/**
 * A permalink to open with the story already in hand (at least its id and its feedback's id),
 * rather than only the story's ids as {@link PermalinkStoryIdParams} carries them.
 */
public class ViewPermalinkParams {
  private final GraphQLStory story;

  public ViewPermalinkParams(GraphQLStory story) {
    this.story = story;
  }

  public GraphQLStory getStory() {
    return story;
  }
}
