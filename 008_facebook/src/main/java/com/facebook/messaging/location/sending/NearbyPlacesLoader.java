/*
 * Loads places near the device in two chained asynchronous steps: get a location fix, then query
 * places near it. The transformed list, or a failure, is reported to a single listener. The
 * TasksManager tracks both steps by task type, and every new load first cancels all tasks in
 * flight, so only the latest request can report. cancelTasks lets the owner stop work on teardown.
 * A location failure and a places failure both reach the listener as the same onLoadFailed, and
 * with no listener set, results and failures are dropped.
 */
package com.facebook.messaging.location.sending;

import android.text.format.DateUtils;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.FbLocationOperation;
import com.facebook.location.FbLocationOperationParams;
import com.facebook.location.ImmutableLocation;
import com.facebook.messaging.location.sending.graphql.NearbyPlacesGraphQLModels$NearbyPlacesQueryModel;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class NearbyPlacesLoader {
  private enum LoadFailureType {
    LOCATION_FETCH_FAILED,
    PLACES_FETCH_FAILED,
  }

  public interface LoadListener {
    void onPlacesLoaded(ImmutableList<NearbyPlace> places);
    void onLoadFailed();
  }

  private enum NearbyPlacesTask {
    GET_LOCATION,
    GET_PLACES,
  }

  private static final CallerContext callerContext = new CallerContext(NearbyPlacesLoader.class,
      "nearby_places");
  /**
   * Asks for a high-accuracy fix with an age limit of 15 minutes, an accuracy limit of 1200 meters
   * and a 15-second timeout.
   */
  private static final FbLocationOperationParams locationParams =
      FbLocationOperationParams.newBuilder(FbLocationManagerParams.Priority.HIGH_ACCURACY)
          .setAgeLimitMs(15 * DateUtils.MINUTE_IN_MILLIS)
          .setAccuracyLimitMeters(1200.0f)
          .setTimeoutMs(15 * DateUtils.SECOND_IN_MILLIS)
          .build();

  private final NearbyPlaceGraphQLFetcher fetcher;
  private final Provider<FbLocationOperation> locationOperationProvider;
  private final TasksManager<NearbyPlacesTask> tasksManager;
  /**
   * Read only when a callback runs, so setting it after a load starts still affects that load.
   */
  NearbyPlacesLoader.LoadListener listener;

  private static NearbyPlacesLoader createInstance(InjectorLike injector) {
    return new NearbyPlacesLoader(
        NearbyPlaceGraphQLFetcher.getInstance(injector),
        FbLocationOperation.getProvider(injector),
        TasksManager.getInstance(injector));
  }

  /**
   * Builds a new loader on every call.
   */
  public static NearbyPlacesLoader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public NearbyPlacesLoader(
      NearbyPlaceGraphQLFetcher fetcher,
      Provider<FbLocationOperation> locationOperationProvider,
      TasksManager tasksManager) {
    this.fetcher = fetcher;
    this.locationOperationProvider = locationOperationProvider;
    this.tasksManager = tasksManager;
  }

  public final void cancelTasks() {
    tasksManager.cancelAll();
  }

  public final void setLoadListener(NearbyPlacesLoader.LoadListener listener) {
    this.listener = listener;
  }

  public final void loadNearbyPlaces() {
    // A null query means no text filter, so places are searched by coordinates only.
    loadNearbyPlaces(null);
  }

  public final void loadPlacesForQuery(String query) {
    loadNearbyPlaces(query);
  }

  private void loadNearbyPlaces(@Nullable final String textQuery) {
    // Cancels both steps of any earlier load, so a slower older request cannot overwrite newer
    // results.
    tasksManager.cancelAll();
    FbLocationOperation locationOperation = locationOperationProvider.get();
    // The operation is started here and then handed to the tasks manager as the future whose
    // result drives the callback.
    locationOperation.start(locationParams, callerContext);
    tasksManager.startTask(NearbyPlacesTask.GET_LOCATION, locationOperation,
        new AbstractDisposableFutureCallback<ImmutableLocation>() {
          @Override
          protected void onSuccessfulResult(ImmutableLocation location) {
            // A successful fix starts the second step, carrying the same textQuery along.
            onLocationReceived(location);
          }

          private void onLocationReceived(ImmutableLocation location) {
            fetchPlaces(location, textQuery);
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            if (listener != null) {
              // The failure type is not passed on to the listener.
              LoadFailureType failureType = LoadFailureType.LOCATION_FETCH_FAILED;
              listener.onLoadFailed();
            }
          }
        });
  }

  final void fetchPlaces(ImmutableLocation location, @Nullable String textQuery) {
    // Registered as GET_PLACES, so a later cancelAll also cancels this query.
    tasksManager.startTask(NearbyPlacesTask.GET_PLACES,
        fetcher.fetchNearbyPlaces(location.getLocation(), textQuery),
        new AbstractDisposableFutureCallback<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel>() {
          @Override
          protected void onSuccessfulResult(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel result) {
            onPlacesFetched(result);
          }

          private void onPlacesFetched(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel result) {
            if (listener != null) {
              // transform never returns null, but the list may be empty.
              listener.onPlacesLoaded(NearbyPlacesGraphQLTransformer.transform(result));
            }
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            if (listener != null) {
              // The failure type is not passed on to the listener.
              LoadFailureType failureType = LoadFailureType.PLACES_FETCH_FAILED;
              listener.onLoadFailed();
            }
          }
        });
  }
}
