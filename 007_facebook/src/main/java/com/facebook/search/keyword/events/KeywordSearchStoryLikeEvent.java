/*
 * Records that a story was liked or unliked, and returns that story as the entity for the base
 * keyed event.
 */
package com.facebook.search.keyword.events;

import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;

public class KeywordSearchStoryLikeEvent extends KeywordSearchKeyedEvent {
  private final GraphQLStory story;
  private final boolean liked;

  @Override
  public final Object getEntity() {
    return getStory();
  }

  public KeywordSearchStoryLikeEvent(GraphQLStory story, boolean liked) {
    // checkNotNull rejects a null story with NullPointerException, so getStory and getEntity never
    // return null.
    this.story = (Preconditions.checkNotNull(story));
    this.liked = liked;
  }

  public final GraphQLStory getStory() {
    return this.story;
  }

  public final boolean isLiked() {
    return this.liked;
  }
}
