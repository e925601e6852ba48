package com.facebook.events.dashboard.birthdays;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The viewer's friends whose birthdays come next, a page at a time: "after_cursor" (the end cursor
 * of the page before, or none), "count" and "profile_image_size". The query id is the MD5 of the
 * query text; the query has no persisted id.
 */
public class FetchUpcomingBirthdaysGraphQL$FetchUpcomingBirthdaysQueryString
    extends TypedGraphQlQueryString<FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel> {
  public FetchUpcomingBirthdaysGraphQL$FetchUpcomingBirthdaysQueryString() {
    super(FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel.class, false, "FetchUpcomingBirthdaysQuery", "Query FetchUpcomingBirthdaysQuery {viewer(){upcoming_birthdays.after(<after_cursor>).first(<count>){nodes{id,name,first_name,can_viewer_post,profile_picture.size(<profile_image_size>){uri,width,height},birthdate{day,month,year},posted_item_privacy_scope{label,icon_image{name}}},page_info{end_cursor,has_next_page}}}}", "6582bdc4052135d1ac759a261fae2334", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
