/*
 * Callback for the server request that deletes a story. Success does nothing, while a service
 * error shows a failure toast and posts events that make the story visible again and switch the
 * renderer.
 */
package com.facebook.feed.menu;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;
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

    NewsFeedStoryMenuHelper$3(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, GraphQLStory graphQLStory) {
        this.helper = newsFeedStoryMenuHelper;
        this.story = graphQLStory;
    }

    /**
     * Nothing is needed on success, because deleteStory has already posted the delete and renderer
     * events before sending the request.
     */
    protected void onOperationSucceeded(OperationResult r) {
    }

    protected void onSuccessfulResult(OperationResult r) {
        onOperationSucceeded(r);
    }

    protected void onServiceException(ServiceException e) {
        this.helper.toasterProvider.get().show(new ToastBuilder(R.string.feed_delete_story_failed));
        // Unlike the hide callback, this passes the story's legacy API id and the story's recorded
        // visible height rather than a measured view height.
        this.helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(this.story.getCacheId(), this.story.getLegacyApiStoryId(), null, HideableUnit$StoryVisibility.VISIBLE, this.story.getVisibleHeight()));
        this.helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
