/*
 * Flips a product story's availability in the feed at once, then asks the availability service to
 * store the new value. The feed copy is replaced and a DataSetInvalidated event is posted before
 * the service task starts. The task callback receives the story as it was before the flip.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.ProductItemEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$ProductItemAvailabilitySubscriber extends ProductItemEvents.ToggleAvailabilityEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$ProductItemAvailabilitySubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$ProductItemAvailabilitySubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    /**
     * Static accessor that lets code outside this class reach the private publishFeedUnit.
     */
    static void publishFeedUnitFor(NewsFeedFragment$ProductItemAvailabilitySubscriber subscriber, FeedUnit feedUnit) {
        subscriber.publishFeedUnit(feedUnit);
    }

    public final void onEvent(FbEvent fbEvent) {
        ProductItemEvents.ToggleAvailabilityEvent toggleAvailabilityEvent = (ProductItemEvents.ToggleAvailabilityEvent) fbEvent;
        GraphQLStory story = toggleAvailabilityEvent.getStory();
        // The new value is the inverse of the current one, so an available product becomes
        // unavailable and the other way round.
        boolean available = !story.isProductAvailable();
        publishFeedUnit(this.fragment.storyMutator.withAvailability(story, available));
        // The task key joins the prefix with the story id, so each story has its own key.
        this.fragment.tasksManager.runTask("toggle_availability" + story.getId(), this.fragment.productItemAvailabilityService.updateAvailability(story.getId(), available), new NewsFeedFragment$ProductItemAvailabilitySubscriber$1(this, story));
    }

    /**
     * Replaces the unit in the collection first, so the invalidation event posted next rebuilds
     * from the new unit.
     */
    private void publishFeedUnit(FeedUnit feedUnit) {
        this.fragment.feedUnitCollection.replaceFeedUnit(feedUnit);
        this.fragment.eventBus.post((KeyedEvent) new DataSetInvalidated());
    }
}
