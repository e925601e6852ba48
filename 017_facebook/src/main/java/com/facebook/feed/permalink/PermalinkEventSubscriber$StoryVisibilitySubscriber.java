/*
 * Applies story visibility events to the permalink story. It gets a story from the mutator applied
 * to the subscriber's story cache, copies the event's visibility and height onto it and pushes it
 * through storyFunction. The event carries no story lookup here, so every visibility event
 * received changes that story.
 */
package com.facebook.feed.permalink;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;

/**
 * This subscriber listens for story events related to visibility and applies the new
 * visibility to the story.
 */
class PermalinkEventSubscriber$StoryVisibilitySubscriber
    extends HideEvents.StoryVisibilityEventSubscriber {
  final PermalinkEventSubscriber subscriber;

  private PermalinkEventSubscriber$StoryVisibilitySubscriber(
      PermalinkEventSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  PermalinkEventSubscriber$StoryVisibilitySubscriber(
      PermalinkEventSubscriber subscriber, byte marker) {
    this(subscriber);
  }

  @Override
  public final void handleEvent(HideEvents.StoryVisibilityEvent event) {
    HideEvents.StoryVisibilityEvent visibilityEvent =
        event;
    handleStoryVisibility(visibilityEvent);
  }

  /**
   * A null result from the mutator would throw on setStoryVisibility.
   */
  private void handleStoryVisibility(HideEvents.StoryVisibilityEvent event) {
    GraphQLStory story = subscriber.storyMutator.mutate(subscriber.storyCache);
    story.setStoryVisibility(event.visibility);
    story.setVisibleHeight(event.height);
    subscriber.storyFunction.apply(story);
  }
}
