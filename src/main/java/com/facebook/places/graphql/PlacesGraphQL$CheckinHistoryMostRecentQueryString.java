package com.facebook.places.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The places the viewer visited last, newest first: for each, the place's type, id, names,
 * category, a profile picture of <profile_picture_size> pixels, address, location and visit count.
 * The text asks for the fields of CheckinHistoryMostRecentQueryModel. The query id is the MD5 of
 * the query text; the query has no persisted id.
 */
public class PlacesGraphQL$CheckinHistoryMostRecentQueryString
    extends TypedGraphQlQueryString<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel> {
  public PlacesGraphQL$CheckinHistoryMostRecentQueryString() {
    super(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class, false,
        "CheckinHistoryMostRecentQuery",
        "Query CheckinHistoryMostRecentQuery {me(){__type__{name},place_visits{nodes{place{__type__{name},id,name,contextual_name,place_type,category_type,profile_picture.size(<profile_picture_size>){uri},address{street,city,full_address},location{latitude,longitude},page_visits{count}}}}}}",
        "b54afd265cd408c0cc4fa41be6c4982e", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
