package com.facebook.places.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The places the viewer visited most: for each, the place's type, id, names, category, a profile
 * picture of <profile_picture_size> pixels, address, location and visit count. The text asks for
 * the fields of CheckinHistoryMostVisitedQueryModel. The query id is the MD5 of the query text;
 * the query has no persisted id.
 */
public class PlacesGraphQL$CheckinHistoryMostVisitedQueryString
    extends TypedGraphQlQueryString<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel> {
  public PlacesGraphQL$CheckinHistoryMostVisitedQueryString() {
    super(PlacesGraphQLModels.getCheckinHistoryMostVisitedQueryModelClass(), false,
        "CheckinHistoryMostVisitedQuery",
        "Query CheckinHistoryMostVisitedQuery {me(){__type__{name},most_visited_places{nodes{__type__{name},id,name,contextual_name,place_type,category_type,profile_picture.size(<profile_picture_size>){uri},address{street,city,full_address},location{latitude,longitude},page_visits{count}}}}}",
        "f326024414e9dc5f0cada8db6dbbe56b", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
