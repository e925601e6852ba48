/*
 * Callback for a story-delete operation. Success does nothing. A service failure shows an error
 * toast, posts an event that restores the story as visible, and then posts a renderer change.
 */
package com.facebook.feed.menu;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

class NewsFeedStoryMenuHelper$3 extends OperationResultFutureCallback {
    final GraphQLStory story;
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$3(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, GraphQLStory graphQLStory) {
        this.helper = newsFeedStoryMenuHelper;
        this.story = graphQLStory;
    }

    /**
     * No work on success: nothing is logged or posted.
     */
    protected final void onSuccessfulResult(OperationResult obj) {
    }

    // Deleting failed: tell the user and show the story again.
    protected final void onServiceException(ServiceException serviceException) {
        ((Toaster) this.helper.toasterProvider.get()).show(new ToastBuilder(R.string.feed_delete_story_failed));
        // Unlike the hide callback in $1, this passes the story's legacy API id in the second
        // slot. It takes the height from the story's own getVisibleHeight, since no view is held
        // here.
        this.helper.eventBus.post(new HideEvents.StoryVisibilityEvent(this.story.getCacheId(), this.story.getLegacyApiStoryId(), null, HideableUnit$StoryVisibility.VISIBLE, this.story.getVisibleHeight()));
        this.helper.eventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
