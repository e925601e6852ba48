/*
 * Completion callback for the view-state fetch started by ViewStateDataLoader.loadViewState,
 * holding the loader and the collection to fill.
 */
package com.facebook.feed.viewstate;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class ViewStateDataLoader$1 implements FutureCallback<GraphQLResult<FetchViewStateGraphQLModels$NewsFeedViewStateModel>> {
    final /* synthetic */ ViewStateDataLoader this$0;
    final /* synthetic */ ViewStateCollection val$collection;

    ViewStateDataLoader$1(ViewStateDataLoader viewStateDataLoader, ViewStateCollection viewStateCollection) {
        this.this$0 = viewStateDataLoader;
        this.val$collection = viewStateCollection;
    }

    @Override
    public void onSuccess(@Nullable GraphQLResult<FetchViewStateGraphQLModels$NewsFeedViewStateModel> result) {
        // Clearing the in-flight flag lets the next loadViewState call send a new request; the
        // fetched model is then handed to the collection.
        this.this$0.requestInFlight = false;
        this.this$0.loaded = true;
        this.val$collection.setViewState((FetchViewStateGraphQLModels$NewsFeedViewStateModel) result.getData());
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure only clears the flag, leaving loaded unchanged so a later call can retry.
        this.this$0.requestInFlight = false;
    }
}
