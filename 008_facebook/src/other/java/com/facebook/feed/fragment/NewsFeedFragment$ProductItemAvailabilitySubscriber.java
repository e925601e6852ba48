/*
 * Toggles a product item story's availability optimistically. handleEvent flips the story's
 * availability flag locally through the fragment's product item mutator, stores the mutated unit
 * and posts DataSetInvalidated so the feed redraws. It then starts the server toggle under the
 * fragment's future manager. If that request fails for any reason other than cancellation, the
 * callback puts the original, unmutated story back through the same path.
 */
package com.facebook.feed.fragment;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.ProductItemEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.ListenableFuture;

class NewsFeedFragment$ProductItemAvailabilitySubscriber extends ProductItemEvents.ToggleAvailabilityEventSubscriber {
    final NewsFeedFragment fragment;

    /* Restores the story in the feed when the availability change fails. */
    class AvailabilityToggleCallback extends AbstractDisposableFutureCallback {
        /**
         * The story as it was before the toggle, kept so a failure can restore it.
         */
        final GraphQLStory story;
        final NewsFeedFragment$ProductItemAvailabilitySubscriber subscriber;

        AvailabilityToggleCallback(NewsFeedFragment$ProductItemAvailabilitySubscriber subscriber, GraphQLStory graphQLStory) {
            this.subscriber = subscriber;
            this.story = graphQLStory;
        }

        /**
         * Success needs no work because the feed already shows the new availability.
         */
        protected final void onSuccessfulResult(Object obj) {
        }

        protected final void onNonCancellationFailure(Throwable th) {
            // Goes through the outer subscriber, so the restore uses the same
            // update-and-invalidate steps as the optimistic change.
            this.subscriber.refreshFeedUnit(this.story);
        }
    }

    private NewsFeedFragment$ProductItemAvailabilitySubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$ProductItemAvailabilitySubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(ProductItemEvents.ToggleAvailabilityEvent event) {
        GraphQLStory story = event.getStory();
        // The requested value is the inverse of the current one. For example, a story that is
        // available now is sent false.
        boolean available = !story.getIsAvailable();
        refreshFeedUnit(this.fragment.productItemMutator.setAvailability(story, available));
        ListenableFuture future = this.fragment.availabilityService.toggleAvailability(story.getId(), available, event.getSource());
        // The key joins toggle_availability with the story id, so toggles for different stories
        // use different keys.
        this.fragment.futureManager.start("toggle_availability" + story.getId(), future, new AvailabilityToggleCallback(this, story));
    }

    private void refreshFeedUnit(FeedUnit feedUnit) {
        this.fragment.storyCollection.update(feedUnit);
        this.fragment.eventBus.post((KeyedEvent) new DataSetInvalidated());
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((ProductItemEvents.ToggleAvailabilityEvent) fbEvent);
    }
}
