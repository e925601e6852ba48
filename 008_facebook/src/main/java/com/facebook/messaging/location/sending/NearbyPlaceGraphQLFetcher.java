/*
 * Builds and runs the GraphQL query for places near a device location, optionally narrowed by a
 * text query. fetchNearbyPlaces puts search parameters (coordinates, accuracy and an optional text
 * query) and a picture size taken from resources into a query string. It wraps them in a request
 * that may be answered from cache, and returns a future of the unwrapped result model. It holds no
 * state beyond the injected executor and resources.
 */
package com.facebook.messaging.location.sending;

import android.content.res.Resources;
import android.location.Location;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.calls.CheckinSearchQueryInputQueryParams;
import com.facebook.graphql.calls.CheckinSearchQueryInputQueryParams$ViewerCoordinates;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQL;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQL$NearbyPlacesQueryString;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class NearbyPlaceGraphQLFetcher {

  private static final CallerContext callerContext
      = new CallerContext(NearbyPlaceGraphQLFetcher.class);

  private final GraphQLQueryExecutor queryExecutor;
  private final Resources resources;

  private static NearbyPlaceGraphQLFetcher createInstance(InjectorLike injector) {
    return new NearbyPlaceGraphQLFetcher(
        GraphQLQueryExecutor.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new fetcher on every call instead of sharing one.
   */
  public static NearbyPlaceGraphQLFetcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public NearbyPlaceGraphQLFetcher(GraphQLQueryExecutor queryExecutor, Resources resources) {
    this.queryExecutor = queryExecutor;
    this.resources = resources;
  }

  public final ListenableFuture<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel> fetchNearbyPlaces(
      Location deviceLocation,
      @Nullable String textQuery) {
    // A null location fails at once with NullPointerException, before any query is built.
    Preconditions.checkNotNull(deviceLocation);
    NearbyPlacesGraphQL$NearbyPlacesQueryString queryString = buildQueryString(deviceLocation, textQuery);
    // The request carries the parameter set built above, and a cached response may be returned as
    // long as it is within the max cache age of 300.
    GraphQLRequest<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel> request = GraphQLRequest
        .create(NearbyPlacesGraphQL.createQueryString())
        .setParams(queryString.getParamSet())
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setMaxCacheAge(300L)
        .setCallerContext(callerContext);
    // unwrapResult turns the executor's result future into a future of the query model itself.
    return GraphQLQueryExecutor.unwrapResult(queryExecutor.execute(request));
  }

  private NearbyPlacesGraphQL$NearbyPlacesQueryString buildQueryString(
      Location deviceLocation, @Nullable String textQuery) {
    final NearbyPlacesGraphQL$NearbyPlacesQueryString queryString = NearbyPlacesGraphQL.createQueryString();
    queryString.setParam("search_params", buildQueryParams(deviceLocation, textQuery));
    queryString.setParam("profile_picture_size", getProfilePictureSize());
    return queryString;
  }

  private static CheckinSearchQueryInputQueryParams buildQueryParams(
      Location deviceLocation, @Nullable String textQuery) {
    CheckinSearchQueryInputQueryParams params = new CheckinSearchQueryInputQueryParams();
    // With no text, no query is set, so a plain nearby load searches by coordinates alone.
    if (!StringUtil.isEmpty(textQuery)) {
      params.setQuery(textQuery);
    }
    setViewerCoordinates(params, deviceLocation);
    return params;
  }

  private static void setViewerCoordinates(
      CheckinSearchQueryInputQueryParams params,
      Location deviceLocation) {
    CheckinSearchQueryInputQueryParams$ViewerCoordinates coordinates
        = new CheckinSearchQueryInputQueryParams$ViewerCoordinates();
    coordinates.setLatitude(deviceLocation.getLatitude());
    coordinates.setLongitude(deviceLocation.getLongitude());
    // The float accuracy is widened to double; Android reports it in meters.
    coordinates.setAccuracy((double) deviceLocation.getAccuracy());
    params.setViewerCoordinates(coordinates);
  }

  /**
   * The dimension is sent as a decimal string of pixels, so a 120 px size becomes "120".
   */
  private String getProfilePictureSize() {
    return String.valueOf(resources
        .getDimensionPixelSize(R.dimen.messaging_nearby_location_profile_pic_size));
  }
}
