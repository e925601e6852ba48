package com.facebook.messaging.location.sending.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The places that a check-in search (a text and the viewer's coordinates, <search_params>) finds
 * near the device: for each, the distance, id, name, address, location and a profile picture of
 * <profile_picture_size> pixels. The text asks for the fields of NearbyPlacesQueryModel. The query
 * id is the MD5 of the query text; the query has no persisted id.
 */
public class NearbyPlacesGraphQL$NearbyPlacesQueryString
    extends TypedGraphQlQueryString<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel> {
  public NearbyPlacesGraphQL$NearbyPlacesQueryString() {
    super(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel.class, false, "NearbyPlacesQuery",
        "Query NearbyPlacesQuery {checkin_search_query(<search_params>){place_results{edges{distance_string,node{__type__{name},id,name,address{full_address},location{latitude,longitude},profile_picture.size(<profile_picture_size>){uri}}}}}}",
        "687fe4aba15a5982449582ba5331b691", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
