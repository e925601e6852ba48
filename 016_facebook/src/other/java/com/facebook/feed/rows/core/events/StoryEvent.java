/*
 * Base class for events about a story, keyed by the story's id or, when the id is null, by its
 * fallback id as a string. The key is computed once, in the constructor.
 */
package com.facebook.feed.rows.core.events;

import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nonnull;

public abstract class StoryEvent implements KeyedEvent<String> {

  @Nonnull
  private final GraphQLStory story;
  @Nonnull
  private final String storyKey;

  @Override
  public String getKey() {
    return getStoryKey();
  }

  public StoryEvent(@Nonnull GraphQLStory story) {
    this.story = story;
    this.storyKey = computeKey(story);
  }

  public String getStoryKey() {
    return storyKey;
  }


  @Nonnull
  public GraphQLStory getStory() {
    return story;
  }


  @Nonnull
  public static String computeKey(@Nonnull GraphQLStory story) {
    // Concatenation converts the fallback id, whatever its type, to its string form.
    return story.getStoryId() != null ? story.getStoryId() : "" + story.getFallbackId();
  }
}
