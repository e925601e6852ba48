package com.facebook.events.graphql;

/**
 * The queries of the events screens. Each call returns a new query string instance.
 */
public final class EventsGraphQL {
  private EventsGraphQL() {
  }

  public static final EventsGraphQL$FetchSubscribedEventsString fetchSubscribedEventsString() {
    return new EventsGraphQL$FetchSubscribedEventsString();
  }

  public static final EventsGraphQL$SubscribedUpsellEventsQueryString subscribedUpsellEventsQuery() {
    return new EventsGraphQL$SubscribedUpsellEventsQueryString();
  }
}
