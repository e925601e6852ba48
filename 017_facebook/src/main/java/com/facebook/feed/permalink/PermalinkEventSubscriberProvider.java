/*
 * Builds a PermalinkEventSubscriber. The caller supplies the story function and the comment
 * composer controller; every other collaborator is resolved with this provider as the injector.
 * FbEventSubscriberListManager is taken without an injector, and PermalinkController comes from
 * its own singleton getInstance.
 */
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
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.google.common.base.Function;

public class PermalinkEventSubscriberProvider extends AbstractAssistedProvider<PermalinkEventSubscriber> {

  /**
   * The actor cache is passed as a provider, so LikeClickSubscriber resolves the current actor
   * with a get() call on each click.
   */
  public final PermalinkEventSubscriber createSubscriber(
      Function<GraphQLStory, Void> storyFunction,
      CommentComposerController commentComposerController) {
    return new PermalinkEventSubscriber(
        storyFunction,
        commentComposerController,
        FbEventSubscriberListManager.getInstance(),
        FeedbackAnalyticsLogger.getInstance(this),
        FeedEventBus.getInstance(this),
        FeedbackController.getInstance(this),
        FeedStoryMutator.getInstance(this),
        GraphQLNotificationsContentProviderHelper.getInstance(this),
        TogglePageLikeRequestHelper.getInstance(this),
        PermalinkController.getInstance(this),
        SeeMoreController.getInstance(this),
        PagesManagerGraphQLActorCache.getProvider(this));
  }
}
