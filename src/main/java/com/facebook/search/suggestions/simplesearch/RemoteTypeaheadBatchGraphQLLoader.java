/*
 * Sends the typeahead search query as a one-request batch and reports its result to an observer on
 * the UI thread. Each load gets its own BooleanSubscription, and the loader keeps only the newest
 * one in a field guarded by the instance lock. Starting a load unsubscribes the previous one, and
 * cancelSubscription unsubscribes the current one. Callbacks check their own subscription before
 * calling the observer. The batch is executed only after the subscription and callback are in
 * place.
 */
package com.facebook.search.suggestions.simplesearch;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.graphql.executor.GraphQLBatchRequest;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.protocol.FetchTypeaheadSearchResultsGraphQL$FetchTypeaheadSearchResultsString;
import com.facebook.search.protocol.FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

/**
 * Loads typeahead search results with the typeahead search GraphQL query, sent as a batch request.
 * Each load replaces the one before it: only the latest load's observer hears back, on the UI
 * thread, with one result and then completion, or with the error.
 */
@Singleton
public class RemoteTypeaheadBatchGraphQLLoader {
  /**
   * Name given to every batch this loader sends.
   */
  static final String BATCH_NAME = "RemoteTypeaheadBatch";

  /**
   * Volatile, so the double-checked read in getInstance sees a fully built loader.
   */
  private static volatile RemoteTypeaheadBatchGraphQLLoader instance;

  private final GraphQLQueryExecutor queryExecutor;
  private final AndroidThreadUtil threadUtil;
  private final Resources resources;
  /**
   * The newest load's subscription; null before any load and after cancelSubscription.
   */
  @GuardedBy("this") @Nullable private Subscription subscription;

  public static RemoteTypeaheadBatchGraphQLLoader getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (RemoteTypeaheadBatchGraphQLLoader.class) {
        if (instance == null) {
          instance = new RemoteTypeaheadBatchGraphQLLoader(
              GraphQLQueryExecutor.getInstance(injector),
              DefaultAndroidThreadUtil.getInstance(injector),
              ResourcesMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Inject
  public RemoteTypeaheadBatchGraphQLLoader(
      GraphQLQueryExecutor queryExecutor, AndroidThreadUtil threadUtil, Resources resources) {
    this.queryExecutor = queryExecutor;
    this.threadUtil = threadUtil;
    this.resources = resources;
  }

  /**
   * Sends the query for the first {@code limit} results under the typeahead session id.
   */
  public final void load(
      GraphSearchQuery searchQuery,
      int limit,
      String sessionId,
      final Observer observer) {
    FetchTypeaheadSearchResultsGraphQL$FetchTypeaheadSearchResultsString query =
        new FetchTypeaheadSearchResultsGraphQL$FetchTypeaheadSearchResultsString();
    query.setParam("search_term", searchQuery.getQueryText());
    query.setParam("session_id", sessionId);
    // The limit is sent as a string, so a limit of 10 is sent as "10".
    query.setParam("count", String.valueOf(limit));
    // The image size is the pixel size of the thumbnail dimension resource for the current
    // display.
    query.setParam(
        "img_size",
        String.valueOf(
            resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw2l_thumbnail_width_height)));

    // A new batch is made for every load, and it holds only this one request.
    GraphQLBatchRequest batch = new GraphQLBatchRequest().setName(BATCH_NAME);
    // The future comes from the batch before the batch runs; it completes only after executeBatch
    // below.
    ListenableFuture<GraphQLResult<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>> future =
        batch.addRequest(GraphQLRequest.create(query));

    // The callbacks capture this object rather than the field, so each load checks its own
    // subscription.
    final BooleanSubscription loadSubscription = new BooleanSubscription();
    // The swap happens under the lock, so two loads started together cannot both stay subscribed.
    synchronized (this) {
      if (subscription != null) {
        subscription.unsubscribe();
      }
      subscription = loadSubscription;
    }
    // Both callbacks are delivered on the UI thread.
    threadUtil.addUiThreadCallback(
        future,
        new FutureCallback<GraphQLResult<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel> result) {
            // This is checked when the callback runs on the UI thread, so a load that was replaced
            // or cancelled after its result arrived but before delivery still reports nothing.
            if (!loadSubscription.isUnsubscribed()) {
              observer.onNext(result);
              observer.onCompleted();
            }
          }

          @Override
          public void onFailure(Throwable t) {
            if (!loadSubscription.isUnsubscribed()) {
              observer.onError(t);
            }
          }
        });
    // The batch is sent last, once the subscription and callback are set up.
    queryExecutor.executeBatch(batch);
  }

  /** Ends the current load: its observer hears nothing more. */
  public final synchronized void cancelSubscription() {
    // Does nothing when no load is current. Clearing the field means the next load has nothing to
    // unsubscribe.
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }
}
