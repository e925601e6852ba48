/*
 * Applies like clicks to the permalink story. It finds the story by the event's story id in the
 * enclosing subscriber's cache and ignores the event when there is no such story or it cannot be
 * liked. It toggles the like locally as the current actor and pushes the updated story through
 * storyFunction when the result is a GraphQLStory. It then sends the toggle through the feedback
 * controller and logs it.
 */
package com.facebook.feed.permalink;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.feed.util.event.UfiEvents;

/**
 * Listens for a like action and applies the action to this story.
 */
class PermalinkEventSubscriber$LikeClickSubscriber
    extends UfiEvents.LikeClickedEventSubscriber {
  final PermalinkEventSubscriber subscriber;

  private PermalinkEventSubscriber$LikeClickSubscriber(PermalinkEventSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * Package-visible entry point; the byte argument only tells this constructor apart from the
   * private one, and its value is not read.
   */
  PermalinkEventSubscriber$LikeClickSubscriber(PermalinkEventSubscriber subscriber, byte marker) {
    this(subscriber);
  }

  @Override
  public final void handleEvent(UfiEvents.LikeClickedEvent likeClickedEvent) {
    handleLikeClick(likeClickedEvent);
  }

  private void handleLikeClick(UfiEvents.LikeClickedEvent event) {
    GraphQLStory story = subscriber.storyCache.findStory(event.storyId);
    if (story == null || !story.canLike()) {
      return;
    }
    FeedStoryMutator.Result result = subscriber.storyMutator.toggleLike(story,
        subscriber.actorCacheProvider.get().getCurrentActor());
    if (result.getFeedUnit() instanceof GraphQLStory) {
      GraphQLStory updatedStory = (GraphQLStory) result.getFeedUnit();
      subscriber.storyFunction.apply(updatedStory);
    }
    // The server toggle and the analytics log use the feedback of the story as found in the cache,
    // not the mutated copy.
    subscriber.feedbackController.toggleLike(story.getFeedback(), subscriber.commentComposerController);
    subscriber.feedbackAnalyticsLogger.logLikeClick(story.getFeedback(), subscriber.commentComposerController);
  }
}
