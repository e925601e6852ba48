/*
 * Finds the device's current location once and turns it into a list of predicted current-city
 * typeahead pages through a cached GraphQL query run by the base fetcher. fetchCurrentCity starts
 * location updates, stops them at the first fix and then runs the city query. The isLocating flag
 * covers both the location wait and the network query, so only one lookup runs at a time.
 * cancelPendingRequests clears the flag and stops location before the base class cancels queued
 * queries.
 */
package com.facebook.identitygrowth.protocol;

import android.location.Location;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.location.FbLocationManager;
import com.facebook.location.FbLocationManagerCallback;
import com.facebook.location.FbLocationManagerException;
import com.facebook.location.FbLocationManagerMethodAutoProvider;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.ImmutableLocation;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ProfileInfoCurrentCityFetcher
    extends ProfileInfoTypeaheadFetcher<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> {

  private static final CallerContext callerContext =
      new CallerContext(ProfileInfoCurrentCityFetcher.class);
  /**
   * Balanced power and accuracy, which is enough to resolve a city.
   */
  private final FbLocationManagerParams locationParams = FbLocationManagerParams.newBuilder(
        FbLocationManagerParams.Priority.BALANCED_POWER_AND_ACCURACY)
      .build();

  // Prevents multiple concurrent location requests.
  boolean isLocating = false;
  /**
   * Started and stopped only by this class; stop is called on every location result, error and
   * cancel.
   */
  final FbLocationManager locationManager;
  final Toaster toaster;

  private static ProfileInfoCurrentCityFetcher createInstance(InjectorLike injector) {
    return new ProfileInfoCurrentCityFetcher(
        SimpleExecutor.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        FbLocationManagerMethodAutoProvider.getInstance(injector),
        Toaster.getInstance(injector));
  }

  public static ProfileInfoCurrentCityFetcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ProfileInfoCurrentCityFetcher(
      SimpleExecutor executor,
      GraphQLQueryExecutor queryExecutor,
      FbLocationManager locationManager,
      Toaster toaster) {
    super(executor, queryExecutor);
    this.locationManager = locationManager;
    this.toaster = toaster;
  }

  /**
   * A call made while a lookup is running is dropped without ever calling its callback.
   */
  public void fetchCurrentCity(
      final int requestId,
      @Nullable final FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback) {
    if (!isLocating) {
      isLocating = true;
      locationManager.start(locationParams, new FbLocationManagerCallback() {
        @Override
        public void onLocation(ImmutableLocation immutableLocation) {
          Location location = immutableLocation.getLocation();
          // Updates stop at the first fix, so each request uses exactly one location.
          locationManager.stop();
          if (callback != null) {
            fetchCityFromLocation(location, requestId, callback);
          } else {
            isLocating = false;
          }
        }

        @Override
        public void onError(FbLocationManagerException exception) {
          locationManager.stop();
          isLocating = false;
          if (callback != null) {
            // Failure is signalled with a null throwable, so callbacks must not assume one.
            callback.onFailure(null);
          }
        }
      });
    }
  }

  @Override
  public void cancelPendingRequests() {
    // Location is stopped only if a lookup is running; the base cancel runs every time to drop
    // queued queries.
    if (isLocating) {
      locationManager.stop();
      isLocating = false;
    }
    super.cancelPendingRequests();
  }

  /**
   * isLocating stays true until the city query finishes, and both paths below clear it.
   */
  private void fetchCityFromLocation(
      Location location,
      int requestId,
      final FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>>
          callback) {
    this.queryCurrentCity(location, requestId, new FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>>() {

      @Override
      public void onSuccess(List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> result) {
        isLocating = false;
        callback.onSuccess(result);
      }

      @Override
      public void onFailure(Throwable exception) {
        // On a network failure the user sees a toast, but the caller's callback is never called.
        toaster.show(new ToastBuilder(R.string.network_error_message));
        isLocating = false;
      }
    });
  }

  private void queryCurrentCity(
      Location location,
      int requestId,
      @Nullable FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback) {

    // Coordinates and request id go as strings, e.g. latitude 37.5 becomes "37.5" and request id 3
    // becomes "3".
    TypedGraphQlQueryString<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> queryString =
        ProfileInfoTypeaheadInferenceGraphQL.createCurrentCityPredictionQuery()
            .setLatitude(Double.toString(location.getLatitude()))
            .setLongitude(Double.toString(location.getLongitude()))
            .setRequestId(Integer.toString(requestId));

    // The base fetcher runs the query and feeds the raw result through the transformer below
    // before the callback.
    executeQuery(queryString, callback,
        new ProfileInfoTypeaheadFetcher$ResultTransformer<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel>() {
          @Override
          public List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> apply(
              GraphQLResult<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> result) {
            return transformResult(result);
          }

          public List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>
              transformResult(
                  GraphQLResult<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> result) {
            List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> results =
                Lists.newArrayList();
            // Each prediction edge's node is added in server order; a null data object or edge
            // list would throw here.
            for (ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoCurrentCityPredictionQuery$CurrentCityPredictions$Edges
                edge : result.getData().getCurrentCityPredictions().getEdges()) {
              results.add(edge.getNode());
            }
            return results;
          }
        });
  }
}
