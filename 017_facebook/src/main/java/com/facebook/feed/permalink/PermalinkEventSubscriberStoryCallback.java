/*
 * Forwards a loaded story to the subscriber's storyFunction, even when it is null. Failures are
 * dropped, so the function is not called when a load fails.
 */
package com.facebook.feed.permalink;

import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class PermalinkEventSubscriberStoryCallback implements FutureCallback<GraphQLStory> {
  final PermalinkEventSubscriber subscriber;

  PermalinkEventSubscriberStoryCallback(PermalinkEventSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  private void applyStory(@Nullable GraphQLStory story) {
    subscriber.storyFunction.apply(story);
  }

  @Override
  public void onSuccess(@Nullable GraphQLStory result) {
    applyStory(result);
  }

  /**
   * Failures are ignored; the screen keeps whatever story it already shows.
   */
  @Override
  public void onFailure(Throwable t) {
    // no-op
  }
}
