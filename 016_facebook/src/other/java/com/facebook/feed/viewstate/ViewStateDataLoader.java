/*
 * Fetches the minimap view state for a feed through GraphQL and delivers it into a
 * ViewStateCollection. loadViewState sends at most one request at a time, tracked by
 * requestInFlight, which the ViewStateDataLoader$1 callback clears on success or failure; only
 * success also sets loaded.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
public class ViewStateDataLoader {
  /**
   * Package-private so the callback object can update them directly.
   */
  boolean requestInFlight;
  boolean loaded;

  private GraphQLQueryExecutor queryExecutor;
  private MinimapExperiment experiment;
  private NetworkMonitor networkMonitor;
  private QuickExperimentController experimentController;

  @Inject
  public ViewStateDataLoader(
      GraphQLQueryExecutor queryExecutor,
      MinimapExperiment experiment,
      NetworkMonitor networkMonitor,
      QuickExperimentController experimentController) {
    this.queryExecutor = queryExecutor;
    this.experiment = experiment;
    this.networkMonitor = networkMonitor;
    this.experimentController = experimentController;
  }

  /**
   * Builds a new loader on each call, so the in-flight and loaded flags belong to each instance
   * separately.
   */
  public static ViewStateDataLoader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ViewStateDataLoader createInstance(InjectorLike injector) {
    return new ViewStateDataLoader(
      GraphQLQueryExecutor.getInstance(injector),
      MinimapExperiment.getInstance(injector),
      NetworkMonitor.getInstance(injector),
      (QuickExperimentController) injector.getInstance(QuickExperimentController.class));
  }

  public void loadViewState(String feedId, final ViewStateCollection collection) {
    final MinimapExperiment$Config config =
      (MinimapExperiment$Config) experimentController.getConfig(experiment);
    // Exposure is logged on every call, even when the guard below sends nothing.
    experimentController.logExposure(experiment);

    // Skips the request while one is pending, when the experiment config is off, or when the
    // device is offline.
    if (!requestInFlight && config.enabled && networkMonitor.isConnected()) {
      requestInFlight = true;

      // The query asks for a count of 100 for the given feed id.
      GraphQLRequest<FetchViewStateGraphQLModels$NewsFeedViewStateModel> request =
          GraphQLRequest.create(FetchViewStateGraphQL.newQuery().setFeedId(feedId).setCount("100"));

      // The direct executor runs the callback on whichever thread completes the future.
      Futures.addCallback(queryExecutor.execute(request), new ViewStateDataLoader$1(this, collection), MoreExecutors.directExecutor());
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }
}
