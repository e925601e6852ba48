package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.StoryEvent;
import com.facebook.graphql.model.GraphQLStory;

/**
 * A story of the feed was fetched again; getStory() is the fresh copy.
 */
public class StoryRefreshed extends StoryEvent {
  public StoryRefreshed(GraphQLStory story) {
    super(story);
  }
}
