/*
 * Turns the outcome of the upsell events query started by EventPermalinkSubscribeCardPager into a
 * single onEventsLoaded call on the callback given at construction. On success the result is
 * unpacked down to the first subscribable source profile and its owned events. A failure that is
 * not a cancellation reports an empty list, a count of 0, and a null status and id.
 */
package com.facebook.events.permalink.subscribe;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.events.graphql.EventsGraphQLModels$SubscribedUpsellEventsQueryModel;
import com.facebook.events.graphql.EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel;
import com.facebook.graphql.executor.GraphQLResult;

import java.util.Collections;

class EventPermalinkSubscribeCardPager$1 extends AbstractDisposableFutureCallback<GraphQLResult<EventsGraphQLModels$SubscribedUpsellEventsQueryModel>> {
    final EventPermalinkSubscribeCardPager this$0;
    final EventPermalinkSubscribeCardPager$EventPermalinkSubscribeCardCallback val$callback;

    EventPermalinkSubscribeCardPager$1(EventPermalinkSubscribeCardPager this$0, EventPermalinkSubscribeCardPager$EventPermalinkSubscribeCardCallback eventPermalinkSubscribeCardCallback) {
        super();
        this.this$0 = this$0;
        this.val$callback = eventPermalinkSubscribeCardCallback;
    }


    // Only the first subscribable source profile is reported to the callback.
    protected void onSuccessfulResult(GraphQLResult<EventsGraphQLModels$SubscribedUpsellEventsQueryModel> result) {
        // Each level is null-checked in turn, and the node list must be non-empty before get(0) is
        // called. If any check fails, nothing is reported to the callback.
        if (result.getData() != null && result.getData().getSubscribableSourceProfiles() != null &&
                result.getData().getSubscribableSourceProfiles().getNodes() != null &&
                !result.getData().getSubscribableSourceProfiles().getNodes().isEmpty()) {
            EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel eventsCalendarFeedItem =
                (result.getData()).getSubscribableSourceProfiles().getNodes().get(0);
            // The count comes from the owned-events count field, which is separate from the node
            // list. The profile id string is parsed as a decimal long, so an id of "123" arrives
            // as 123L.
            this.val$callback.onEventsLoaded(eventsCalendarFeedItem.getOwnedEvents().getNodes(),
                eventsCalendarFeedItem.getOwnedEvents().getCount(),
                eventsCalendarFeedItem.getEventsCalendarSubscriptionStatus(),
                Long.valueOf(Long.parseLong(eventsCalendarFeedItem.getId())));
        }
    }

    protected final void onNonCancellationFailure(Throwable th) {
        // Failures use the same callback method as successes and are signalled by an empty list,
        // 0, and two nulls.
        this.val$callback.onEventsLoaded(Collections.emptyList(), 0, null, null);
    }
}
