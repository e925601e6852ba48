package com.facebook.ufiservices;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.ToggleEventJoinParams;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * The feedback actions a feed surface offers outside the feedback flyout: liking a post, joining
 * an event, notifications about a story, and opening a story's comments.
 */
public class UFIService {
  /** The operation that joins or leaves an event; its params travel under TOGGLE_EVENT_JOIN_PARAMS. */
  public static final String TOGGLE_EVENT_JOIN = "toggle_event_join";
  public static final String TOGGLE_EVENT_JOIN_PARAMS = "toggleEventJoinParams";

  private final FeedbackGraphQLGenerator feedbackGenerator;
  private final BlueServiceOperationFactory operationFactory;
  private final FeedEventBus feedEventBus;

  @Inject
  public UFIService(
      FeedbackGraphQLGenerator feedbackGenerator,
      BlueServiceOperationFactory operationFactory,
      FeedEventBus feedEventBus) {
    this.feedbackGenerator = feedbackGenerator;
    this.operationFactory = operationFactory;
    this.feedEventBus = feedEventBus;
  }

  public static UFIService getInstance(InjectorLike injector) {
    return new UFIService(
        FeedbackGraphQLGenerator.getInstance(injector),
        BlueServiceOperationFactory.getInstance(injector),
        FeedEventBus.getInstance(injector));
  }

  public static Lazy<UFIService> getLazy(final InjectorLike injector) {
    return new Lazy<UFIService>() {
      private UFIService instance;

      @Override
      public synchronized UFIService get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * Likes or unlikes the post; the cached story is updated when the server answers.
   */
  public ListenableFuture<OperationResult> togglePostLike(TogglePostLikeParams params) {
    return feedbackGenerator.togglePostLike(params);
  }

  public ListenableFuture<OperationResult> setNotifyMe(SetNotifyMeParams params) {
    return feedbackGenerator.setNotifyMe(params);
  }

  public ListenableFuture<OperationResult> toggleEventJoin(ToggleEventJoinParams params) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(TOGGLE_EVENT_JOIN_PARAMS, params);
    return operationFactory.newInstance(TOGGLE_EVENT_JOIN, bundle).start();
  }

  /**
   * Opens the comments of the story, as a tap on its comment button does.
   */
  public void showFeedback(GraphQLStory story) {
    feedEventBus.post(new UfiEvents.CommentButtonClickedEvent(story, null));
  }
}
