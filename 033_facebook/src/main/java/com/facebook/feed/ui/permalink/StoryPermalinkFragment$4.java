/*
 * Tracks the request that changes a story's notify-me setting. previousStory holds the story as it
 * was before the request. On a service error, that story is put back in both the fragment and the
 * adapter, and a failure event with the story id and the requested value is logged. On success,
 * the only step is removing the future from the fragment's pending set.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.ListenableFuture;

class StoryPermalinkFragment$4 extends OperationResultFutureCallback {
    final ListenableFuture future;
    final GraphQLStory previousStory;
    final String storyId;
    /**
     * The requested setting; it is logged as the string "true" or "false" when the request fails.
     */
    final boolean notifyMe;
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$4(StoryPermalinkFragment storyPermalinkFragment, ListenableFuture listenableFuture, GraphQLStory graphQLStory, String storyId, boolean notifyMe) {
        this.fragment = storyPermalinkFragment;
        this.future = listenableFuture;
        this.previousStory = graphQLStory;
        this.storyId = storyId;
        this.notifyMe = notifyMe;
    }


    public void onSuccessfulResult(OperationResult operationResult) {
        this.fragment.getPendingFutures().remove(this.future);
    }

    protected void onServiceException(ServiceException serviceException) {
        // The future leaves the pending set on both outcomes, so the fragment stops tracking the
        // finished request.
        this.fragment.getPendingFutures().remove(this.future);
        // Restore the story as it was before the request
        this.fragment.story = this.previousStory;
        this.fragment.feedAdapter.setStory(this.fragment.story);
        this.fragment.getAnalyticsLogger().reportEvent((HoneyAnalyticsEvent) this.fragment.getAnalyticsEventFactory().createEvent("permalink_set_notify_me_failed", this.storyId, String.valueOf(this.notifyMe), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
    }
}
