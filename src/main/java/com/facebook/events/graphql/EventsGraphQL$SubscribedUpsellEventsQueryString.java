package com.facebook.events.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * For an event ("event_id"), the profiles behind it whose event calendars the viewer may subscribe
 * to, each with its next events ("count", "profile_image_size"). The query id is the MD5 of the
 * query text; the query has no persisted id.
 */
public class EventsGraphQL$SubscribedUpsellEventsQueryString
    extends TypedGraphQlQueryString<EventsGraphQLModels$SubscribedUpsellEventsQueryModel> {
  public EventsGraphQL$SubscribedUpsellEventsQueryString() {
    super(EventsGraphQLModels$SubscribedUpsellEventsQueryModel.class, false, "SubscribedUpsellEventsQuery", "Query SubscribedUpsellEventsQuery {node(<event_id>){__type__{name},subscribable_source_profiles{nodes{id,events_calendar_subscription_status,owned_events.first(<count>){count,nodes{__type__{name},id,name,url,is_all_day,is_canceled,time_range{start,end,timezone},event_place{__type__{name},id,name},profile_picture.size(<profile_image_size>){uri,width,height},viewer_guest_status,viewer_saved_state,suggested_event_context_sentence{text}}}}}}}", "84621a4e581cc98fd5069f73d3ad3944", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
