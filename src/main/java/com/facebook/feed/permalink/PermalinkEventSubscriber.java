package com.facebook.feed.permalink;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.ui.controllers.SeeMoreController;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feedback.logging.FeedbackAnalyticsLogger;
import com.facebook.feedback.ui.CommentComposerController;
import com.facebook.feedback.ui.FeedbackController;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.google.common.base.Function;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The feed events of a story permalink screen: a like of the story shown, or a change of its
 * visibility, is applied to the story, and the new story goes to the screen's story function, as
 * does a story loaded through load. The screen gives the story it shows to setStory.
 */
public class PermalinkEventSubscriber {
  final Function<GraphQLStory, Void> storyFunction;
  final CommentComposerController commentComposerController;
  private final FbEventSubscriberListManager subscriberListManager;
  final FeedbackAnalyticsLogger feedbackAnalyticsLogger;
  private final FeedEventBus feedEventBus;
  final FeedbackController feedbackController;
  final FeedStoryMutator storyMutator;
  final GraphQLNotificationsContentProviderHelper notificationsContentProviderHelper;
  final TogglePageLikeRequestHelper togglePageLikeRequestHelper;
  private final PermalinkController permalinkController;
  final SeeMoreController seeMoreController;
  final Provider<PagesManagerGraphQLActorCache> actorCacheProvider;
  /** The story the screen shows; events name it or a story inside it. */
  @Nullable GraphQLStory storyCache;

  public PermalinkEventSubscriber(
      Function<GraphQLStory, Void> storyFunction,
      CommentComposerController commentComposerController,
      FbEventSubscriberListManager subscriberListManager,
      FeedbackAnalyticsLogger feedbackAnalyticsLogger,
      FeedEventBus feedEventBus,
      FeedbackController feedbackController,
      FeedStoryMutator storyMutator,
      GraphQLNotificationsContentProviderHelper notificationsContentProviderHelper,
      TogglePageLikeRequestHelper togglePageLikeRequestHelper,
      PermalinkController permalinkController,
      SeeMoreController seeMoreController,
      Provider<PagesManagerGraphQLActorCache> actorCacheProvider) {
    this.storyFunction = storyFunction;
    this.commentComposerController = commentComposerController;
    this.subscriberListManager = subscriberListManager;
    this.feedbackAnalyticsLogger = feedbackAnalyticsLogger;
    this.feedEventBus = feedEventBus;
    this.feedbackController = feedbackController;
    this.storyMutator = storyMutator;
    this.notificationsContentProviderHelper = notificationsContentProviderHelper;
    this.togglePageLikeRequestHelper = togglePageLikeRequestHelper;
    this.permalinkController = permalinkController;
    this.seeMoreController = seeMoreController;
    this.actorCacheProvider = actorCacheProvider;
    subscriberListManager.add(new PermalinkEventSubscriber$LikeClickSubscriber(this, (byte) 0));
    subscriberListManager.add(new PermalinkEventSubscriber$StoryVisibilitySubscriber(this, (byte) 0));
  }

  public void setStory(@Nullable GraphQLStory story) {
    this.storyCache = story;
  }

  /**
   * Loads the story the params name; it goes to the story function.
   */
  public void load(PermalinkParams permalinkParams) {
    permalinkController.fetchStory(
        permalinkParams, new PermalinkEventSubscriberStoryCallback(this));
  }

  public void register() {
    subscriberListManager.register(feedEventBus);
  }

  public void unregister() {
    subscriberListManager.unregister(feedEventBus);
  }
}
