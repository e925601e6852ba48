/*
 * Reports the outcome of a story operation started from the feed menu. On success it does nothing.
 * On failure it shows the feed_delete_story_failed toast, posts an event marking the same story
 * VISIBLE again, and then posts a renderer-change event, all on the helper's event bus.
 */
package com.facebook.feed.menu;

import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

class NewsFeedStoryMenuHelper$3 extends OperationResultFutureCallback {
    final NewsFeedStoryMenuHelper helper;
    final GraphQLStory story;

    NewsFeedStoryMenuHelper$3(NewsFeedStoryMenuHelper helper, GraphQLStory story) {
      this.helper = helper;
      this.story = story;
    }

    protected void onResult(OperationResult result) {
      // Do nothing; the story was already removed from the news feed.
    }

    protected void onFailure(ServiceException e) {
      ((Toaster) helper.toasterProvider.get()).show(new ToastBuilder(R.string.feed_delete_story_failed));
      // The event is built from the captured story's ids and visibility data with the state
      // VISIBLE, so the story is restored to view after the failure.
      helper.eventBus.post(new HideEvents.StoryVisibilityEvent(
          story.getId(),
          story.getStoryId(),
          null,
          HideableUnit$StoryVisibility.VISIBLE,
          story.getVisibilityData()));
      // This is posted only after the visibility event.
      helper.eventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
