/*
 * Fetches news feed view state for a feed id and hands the result to a ViewStateCollection. A
 * fetch starts only when none is in flight, the minimap experiment is enabled and the network is
 * connected. The isLoading and loaded flags are package-visible so that the callback class can
 * update them.
 */
package com.facebook.feed.viewstate;

import com.facebook.common.network.NetworkMonitor;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
public class ViewStateDataLoader {
  private GraphQLQueryExecutor queryExecutor;
  private MinimapQuickExperimentController quickExperimentController;
  private NetworkMonitor networkMonitor;
  boolean isLoading;
  boolean loaded;

  private static ViewStateDataLoader createInstance(InjectorLike injector) {
    return new ViewStateDataLoader((GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector),
        (MinimapQuickExperimentController) MinimapQuickExperimentController.getInstance(injector),
        (NetworkMonitor) NetworkMonitor.getInstance(injector));
  }

  public static ViewStateDataLoader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ViewStateDataLoader(GraphQLQueryExecutor queryExecutor, MinimapQuickExperimentController quickExperimentController, NetworkMonitor networkMonitor) {
    this.queryExecutor = queryExecutor;
    this.quickExperimentController = quickExperimentController;
    this.networkMonitor = networkMonitor;
  }

  public void loadViewState(String feedId, ViewStateCollection targetCollection) {
    // Any failing condition returns quietly; no callback runs and isLoading is left as it was.
    if (isLoading || !quickExperimentController.isEnabled() || !networkMonitor.isConnected()) {
      return;
    }
    isLoading = true;
    // The query asks for 100 edges. The callback runs on the direct executor, that is, on
    // whichever thread completes the future, so updateFromModel and its listeners run there too.
    Futures.addCallback(queryExecutor.execute(GraphQLRequest.create(
            FetchViewStateGraphQL.createNewsFeedViewStateQuery().setFeedId(feedId).setCount("100"))),
        new ViewStateDataLoader$1(this, targetCollection), MoreExecutors.directExecutor());
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }
}
