/*
 * Receives the outcome of an upcoming-events fetch: the owned event nodes, their count, the
 * profile's calendar subscription status and the profile id; the pager's failure path calls it
 * with an empty list, 0 and two nulls.
 */
package com.facebook.events.permalink.subscribe;

import com.facebook.events.graphql.EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel;
import com.facebook.graphql.enums.GraphQLEventsCalendarSubscriptionStatus;

import java.util.List;

public interface EventPermalinkSubscribeCardPager$EventPermalinkSubscribeCardCallback {
    void onEventsLoaded(List<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel> list, int eventCount, GraphQLEventsCalendarSubscriptionStatus graphQLEventsCalendarSubscriptionStatus, Long profileId);
}
