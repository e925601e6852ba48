package com.facebook.events.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The events on the calendars of the profiles the viewer subscribes to, a page at a time
 * ("end_cursor" of the page before, "count", "profile_image_size"), with how many such profiles
 * there are. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class EventsGraphQL$FetchSubscribedEventsString
    extends TypedGraphQlQueryString<EventsGraphQLModels$FetchSubscribedEventsModel> {
  public EventsGraphQL$FetchSubscribedEventsString() {
    super(EventsGraphQLModels$FetchSubscribedEventsModel.class, false, "FetchSubscribedEvents", "Query FetchSubscribedEvents {viewer(){subscribed_calendar_profiles{count},subscribed_profile_calendar_events.after(<end_cursor>).first(<count>){nodes{__type__{name},id,name,url,is_all_day,is_canceled,time_range{start,end,timezone},event_place{__type__{name},id,name},profile_picture.size(<profile_image_size>){uri,width,height},viewer_guest_status,viewer_saved_state},page_info{end_cursor,has_next_page}}}}", "73eb5e870a1f6527da7172d9fbc2851b", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
