/*
 * Base for events about one story. It carries the story, an analytics tag (UNKNOWN when none is
 * given) and a string key computed once at construction.
 */
package com.facebook.feed.rows.core.events;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nonnull;

/**
 * Common base class for StoryEvents.
 */
public abstract class StoryEvent implements KeyedEvent<String> {
  @Nonnull private final GraphQLStory story;
  @Nonnull private final String key;
  @Nonnull private final AnalyticsTag analyticsTag;

  public String key() {
    return getKey();
  }

  public StoryEvent(@Nonnull GraphQLStory story) {
    this.story = story;
    this.key = keyOf(story);
    this.analyticsTag = AnalyticsTag.UNKNOWN;
  }

  public StoryEvent(@Nonnull GraphQLStory story, @Nonnull AnalyticsTag analyticsTag) {
    this.story = story;
    this.key = keyOf(story);
    this.analyticsTag = analyticsTag;
  }

  public String getKey() {
    return key;
  }

  @Nonnull
  public GraphQLStory getStory() {
    return story;
  }

  @Nonnull
  public static String keyOf(@Nonnull GraphQLStory story) {
    // Uses the story id when present, otherwise the fallback id converted to a string by
    // concatenation, so stories without an id still get a key.
    return story.getId() != null ? story.getId() : "" + story.getFallbackId();
  }

  public AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }
}
