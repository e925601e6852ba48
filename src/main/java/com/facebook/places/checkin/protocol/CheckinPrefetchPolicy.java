package com.facebook.places.checkin.protocol;

import android.location.Location;

import com.facebook.api.prefetch.GraphQLPrefetchPolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.places.checkin.ipc.SearchType;
import com.facebook.places.graphql.PlacesGraphQL$CheckinSearchQueryString;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The check-in place search as a prefetched query. A key holds what the search depends on: the
 * search type, the location and the typed text, so that searches with equal params share a key
 * (and an answer fetched ahead of time).
 */
@Singleton
public class CheckinPrefetchPolicy extends GraphQLPrefetchPolicy<PlacesGraphQLInterfaces$CheckinSearchQuery> {
  /** How many places a search asks for. */
  private static final int NUM_RESULTS = 15;
  private static final String SEPARATOR = "|";
  private static final String NO_LOCATION = "-";

  private static CheckinPrefetchPolicy sInstance;

  @Inject
  public CheckinPrefetchPolicy() {
  }

  public static synchronized CheckinPrefetchPolicy getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new CheckinPrefetchPolicy();
    }
    return sInstance;
  }

  /**
   * For example "STATUS|37.484700:-122.148300|coffee"; a search without a location has "-" in
   * its place.
   */
  public String getKey(PlacePickerFetchParams params) {
    Location location = params.getLocation();
    String locationPart = location == null
        ? NO_LOCATION
        : String.format(Locale.US, "%f:%f", location.getLatitude(), location.getLongitude());
    String query = params.getQuery() == null ? "" : params.getQuery();
    return params.getSearchType().name() + SEPARATOR + locationPart + SEPARATOR + query;
  }

  @Override
  public GraphQLRequest<PlacesGraphQLInterfaces$CheckinSearchQuery> createRequest(String key) {
    String[] parts = key.split("\\" + SEPARATOR, 3);
    SearchType searchType = SearchType.valueOf(parts[0]);
    PlacesGraphQL$CheckinSearchQueryString query = new PlacesGraphQL$CheckinSearchQueryString();
    query.setParam("query", parts.length > 2 ? parts[2] : "");
    query.setParam("search_context", searchType.name().toLowerCase(Locale.US));
    query.setParam("num_results", String.valueOf(NUM_RESULTS));
    if (!NO_LOCATION.equals(parts[1])) {
      String[] coordinates = parts[1].split(":");
      query.setParam("latitude", coordinates[0]);
      query.setParam("longitude", coordinates[1]);
    }
    return (GraphQLRequest) GraphQLRequest.create(query).setParams(query.getParamSet());
  }
}
