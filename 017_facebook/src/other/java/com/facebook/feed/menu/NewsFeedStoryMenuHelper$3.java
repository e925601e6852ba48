/*
 * Completion callback for deleting a story. Success shows a "story deleted" toast. A service error
 * shows a failure toast and posts feed-bus events that set the story VISIBLE and then request a
 * renderer change.
 */
package com.facebook.feed.menu;

import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

class NewsFeedStoryMenuHelper$3 extends OperationResultFutureCallback {
  final NewsFeedStoryMenuHelper helper;
  final GraphQLStory story;

  NewsFeedStoryMenuHelper$3(NewsFeedStoryMenuHelper helper, GraphQLStory graphQLStory) {
    super();
    this.helper = helper;
    this.story = graphQLStory;
  }

  @Override
  protected final void onSuccessfulResult(OperationResult result) {
    showDeletedToast();
  }

  @Override
  protected final void onServiceException(ServiceException e) {
    ((Toaster) helper.toasterProvider.get()).show(
        new ToastBuilder(R.string.feed_delete_story_failed));
    // Unlike the hide callback, this event carries the story's legacy API id as well as its cache
    // id. It takes its height from the story's own visible height rather than from a view
    // measurement.
    helper.feedEventBus.post(
        new HideEvents.StoryVisibilityEvent(
            story.getCacheId(),
            story.getLegacyApiStoryId(),
            null,
            HideableUnit$StoryVisibility.VISIBLE,
            story.getVisibleHeight()));
    helper.feedEventBus.post(
        new HideEvents.ChangeRendererEvent());
  }

  /**
   * The toaster is fetched from the provider on each call rather than held in a field.
   */
  private void showDeletedToast() {
    ((Toaster) helper.toasterProvider.get()).show(
        new ToastBuilder(R.string.feed_story_deleted));
  }
}
