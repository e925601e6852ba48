/*
 * Creates the event details query object and its EventDetails fragment, which selects name,
 * parent_group id and name, and privacy_scope label and icon_image name; each call returns a new
 * instance.
 */
package com.facebook.composer.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchEventDetailsGraphQL {
  public static final FetchEventDetailsGraphQL$EventDetailsQueryString newQueryString() {
    return new FetchEventDetailsGraphQL$EventDetailsQueryString();
  }
  public static final GraphQlFragmentString eventDetailsFragment() {
    return new GraphQlFragmentString("EventDetails", "QueryFragment EventDetails : Event {name,parent_group{id,name},privacy_scope{label,icon_image{name}}}");
  }
}
