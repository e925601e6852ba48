/*
 * Flips a product item's availability with an optimistic update. The story is mutated locally and
 * the rows are invalidated at once, then a server mutation runs as a named task. If that task
 * fails for any reason other than cancellation, the unmodified story captured at the start is
 * written back, which undoes the local change. A successful result needs no further work.
 */
package com.facebook.feed.fragment;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.ProductItemEvents;
import com.facebook.feed.util.event.ProductItemEvents$ToggleAvailabilityEventSubscriber;
import com.facebook.feed.util.event.ProductItemEvents$ToggleAvailabilityEvent;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.ListenableFuture;

class NewsFeedFragment$ProductItemAvailabilitySubscriber extends ProductItemEvents$ToggleAvailabilityEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$ProductItemAvailabilitySubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ProductItemEvents$ToggleAvailabilityEvent event) {
        final GraphQLStory story = event.getStory();
        // The new value is the negation of the current hidden flag, and the same value drives both
        // the local mutation and the server request.
        boolean isHideable = !story.isProductItemHidden();
        invalidateUnit(this.fragment.storyMutator.setProductItemAvailability(story, isHideable));
        ListenableFuture future = this.fragment.productItemMutator.updateAvailability(story.getId(), isHideable);
        // The task name includes the story id, so each product item gets its own name, e.g.
        // "toggle_availability" followed by "123" for story id "123".
        this.fragment.tasksManager.runTask("toggle_availability" + story.getId(), future, new AbstractDisposableFutureCallback<GraphQLResult>() {
            protected void onSuccessfulResult(GraphQLResult result) {
            }

            protected void onNonCancellationFailure(Throwable error) {
                invalidateUnit(story);
            }
        });
    }

    /**
     * Stores the unit in the collection first, then posts DataSetInvalidated on the rows bus so
     * the rows side learns of the change.
     */
    private void invalidateUnit(FeedUnit feedUnit) {
        this.fragment.feedUnitCollection.updateFeedUnit(feedUnit);
        this.fragment.rowsEventBus.post(new DataSetInvalidated());
    }
}
