/*
 * Completes a view-state fetch started by ViewStateDataLoader. Either outcome clears the loader's
 * loading flag; only success marks it loaded and passes the fetched model to the target
 * collection.
 */
package com.facebook.feed.viewstate;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class ViewStateDataLoader$1 implements FutureCallback<GraphQLResult<FetchViewStateGraphQLModels$NewsFeedViewStateModel>> {
  final ViewStateDataLoader loader;
  final ViewStateCollection collection;

  ViewStateDataLoader$1(ViewStateDataLoader loader, ViewStateCollection collection) {
    this.loader = loader;
    this.collection = collection;
  }

  @Override
  public void onSuccess(@Nullable GraphQLResult<FetchViewStateGraphQLModels$NewsFeedViewStateModel> result) {
    loader.isLoading = false;
    loader.setLoaded(true);
    collection.updateFromModel((FetchViewStateGraphQLModels$NewsFeedViewStateModel) result.getData());
  }

  @Override
  public void onFailure(Throwable t) {
    // Failure leaves loaded unchanged, so a later loadViewState can start a new fetch.
    loader.isLoading = false;
  }
}
