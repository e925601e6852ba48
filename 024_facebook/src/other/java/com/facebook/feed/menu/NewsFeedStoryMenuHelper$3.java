/*
 * Callback for an asynchronous story delete: success does nothing, while a service failure shows a
 * delete-failed toast, then posts a visibility event that makes the story visible again, followed
 * by a renderer change event.
 */
package com.facebook.feed.menu;

import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.ToasterWithLogging;

class NewsFeedStoryMenuHelper$3 extends OperationResultFutureCallback {
    final NewsFeedStoryMenuHelper helper;
    final GraphQLStory story;

    NewsFeedStoryMenuHelper$3(NewsFeedStoryMenuHelper helper, GraphQLStory story) {
        super();
        this.helper = helper;
        this.story = story;
    }

    protected final void onSuccessfulResult(Object result) {}

    /**
     * Unlike the hide callback, the restore event carries the story's legacy API id and takes its
     * height from the story model rather than from a view.
     */
    protected final void onServiceException(ServiceException e) {
        ((ToasterWithLogging) helper.toasterProvider.get()).show(new ToastBuilder(R.string.feed_delete_story_failed));
        // The delete failed, so show the story again.
        helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(story.getCacheId(), story.getLegacyApiStoryId(), null,
                HideableUnit$StoryVisibility.VISIBLE, story.getVisibleHeight()));
        helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
