/*
 * Receives one page of subscribed events: the kept events, a total count, the next-page cursor and
 * whether another page exists.
 */
package com.facebook.events.dashboard.subscriptions;

import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel;

import java.util.List;

import javax.annotation.Nonnull;

public interface EventsSubscriptionsPager$EventsSubscriptionsCallback {
  public abstract void onResult(
      @Nonnull List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> events,
      int totalCount,
      String endCursor,
      boolean nextPageAvailable);
}
