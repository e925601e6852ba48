/*
 * Completion callback for a product availability request. The changed availability is already on
 * screen before the request is sent, so success needs no work. A failure other than cancellation
 * shows the story from before the change again, through the subscriber.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;

class StoryPermalinkFragment$ProductItemAvailabilitySubscriber$1 extends AbstractDisposableFutureCallback<GraphQLResult> {
    /**
     * The story exactly as the toggle event delivered it, before its availability was flipped.
     */
    final GraphQLStory originalStory;
    final StoryPermalinkFragment$ProductItemAvailabilitySubscriber subscriber;

    StoryPermalinkFragment$ProductItemAvailabilitySubscriber$1(StoryPermalinkFragment$ProductItemAvailabilitySubscriber productItemAvailabilitySubscriber, GraphQLStory graphQLStory) {
        this.subscriber = productItemAvailabilitySubscriber;
        this.originalStory = graphQLStory;
    }


    protected void onSuccessfulResult(GraphQLResult graphQLResult) {
    }

    protected void onNonCancellationFailure(Throwable th) {
        // Revert to the story as it was before the toggle
        StoryPermalinkFragment$ProductItemAvailabilitySubscriber.showStoryOf(this.subscriber, this.originalStory);
    }
}
