/*
 * Immutable event pairing a story with its liked state; it carries no key, since getKey always
 * returns null.
 */
package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;

/**
 * Carries a story and whether it is liked.
 */
public class SearchResultsStoryLikeEvent implements KeyedEvent<Void> {
  private final GraphQLStory story;
  private final boolean liked;

  public SearchResultsStoryLikeEvent(GraphQLStory story, boolean liked) {
    // A null story is rejected here with a NullPointerException, so getStory never returns null.
    this.story = Preconditions.checkNotNull(story);
    this.liked = liked;
  }

  public final GraphQLStory getStory() {
    return this.story;
  }

  public final boolean isLiked() {
    return this.liked;
  }

  @Override
  public final Void getKey() {
    return null;
  }
}
