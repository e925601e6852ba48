package com.facebook.messaging.locationshare.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Searches the places near a point (latitude, longitude, radius in meters; -1 for no limit) that
 * match a text. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class BasicNearbyQuery$BasicSearchNearbyPlacesString
    extends TypedGraphQlQueryString<BasicNearbyQueryModels$BasicSearchNearbyPlacesModel> {
  public BasicNearbyQuery$BasicSearchNearbyPlacesString() {
    super(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel.class, false, "BasicSearchNearbyPlaces", "Query BasicSearchNearbyPlaces {search_nearby_places(<query>,<latitude>,<longitude>,<radius>){result_sections{edges{node{results{edges{node{name,address{full_address},image{uri},location{latitude,longitude}}}}}}}}}", "96727164e70b80ba5c0bbf6201acd857", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <query>} parameter: the text to match. */
  public BasicNearbyQuery$BasicSearchNearbyPlacesString setQuery(String value) {
    setParam("query", value);
    return this;
  }

  /** Sets the query's {@code <latitude>} parameter. */
  public BasicNearbyQuery$BasicSearchNearbyPlacesString setLatitude(String value) {
    setParam("latitude", value);
    return this;
  }

  /** Sets the query's {@code <longitude>} parameter. */
  public BasicNearbyQuery$BasicSearchNearbyPlacesString setLongitude(String value) {
    setParam("longitude", value);
    return this;
  }

  /** Sets the query's {@code <radius>} parameter. */
  public BasicNearbyQuery$BasicSearchNearbyPlacesString setRadius(String value) {
    setParam("radius", value);
    return this;
  }
}
