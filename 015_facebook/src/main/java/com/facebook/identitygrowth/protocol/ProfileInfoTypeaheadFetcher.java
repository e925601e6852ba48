/*
 * Runs typeahead searches for profile hubs through the GraphQL query executor and hands the
 * resulting pages to a Guava FutureCallback. fetchTypeahead builds a fixed search query from a
 * profile section and the search text, while executeQuery runs any typed query the caller supplies
 * and converts its result with a transformer. The two paths track pending work through different
 * objects: fetchTypeahead registers with SimpleFutures and is stopped by cancel, and executeQuery
 * submits to SimpleExecutor and is stopped by cancelPendingRequests. Each constructor fills only
 * one of those two fields, so an instance supports only the path that matches how it was built.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.places.future.SimpleFutures;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Service to search for hubs for a given profile section based on user input. Subclasses run
 * their own typeahead queries through executeQuery.
 */
public class ProfileInfoTypeaheadFetcher<ModelType> {
  private GraphQLQueryExecutor queryExecutor;
  /**
   * Set only by the injected constructor; fetchTypeahead and cancel depend on it.
   */
  private SimpleFutures futures;
  /**
   * Set only by the second constructor; executeQuery and cancelPendingRequests depend on it.
   */
  private SimpleExecutor executor;

  @Inject
  public ProfileInfoTypeaheadFetcher(SimpleFutures futures, GraphQLQueryExecutor queryExecutor) {
    this.futures = futures;
    this.queryExecutor = queryExecutor;
  }

  public ProfileInfoTypeaheadFetcher(SimpleExecutor executor, GraphQLQueryExecutor queryExecutor) {
    this.executor = executor;
    this.queryExecutor = queryExecutor;
  }

  /**
   * Typeahead for search hubs for sections.
   */
  public void fetchTypeahead(
      String profileSection,
      String searchQuery,
      @Nullable final FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback) {

    // Asks for at most ten hubs in the given section, filtered by the search text; the count is
    // sent as the string "10" to fill the query's first(<results_num>) limit.
    GraphQLRequest<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> request =
        GraphQLRequest
            .create(ProfileInfoTypeaheadSearchGraphQL.profileInfoTypeaheadSearchQueryString())
            .setParams(
                new ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryParams()
                    .setProfileSection(profileSection)
                    .setSearchQuery(searchQuery)
                    .setResultsNum("10"))
            .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
            .setMaxCacheAge(3600L);

    ListenableFuture<GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>> future =
        queryExecutor.execute(request);

    futures.addFutureCallback(future, new FutureCallback<GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>>() {
      @Override
      public void onSuccess(GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> result) {
        List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> pages = Lists.newArrayList();

        // A null hub list yields an empty page list, so the callback sees a success with no
        // results rather than a failure.
        ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel eligibleHubsModel =
            result.getData().getEligibleHubs();
        if (eligibleHubsModel != null) {
          for (ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page : eligibleHubsModel.getNodes()) {
            pages.add(page);
          }
        }

        // Without a callback the query still runs, and its outcome is simply discarded.
        if (callback != null) {
          callback.onSuccess(pages);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (callback != null) {
          callback.onFailure(t);
        }
      }
    });
  }

  /**
   * This affects only requests registered through fetchTypeahead; work started by executeQuery is
   * cancelled with cancelPendingRequests.
   */
  public void cancel() {
    futures.cancelAll();
  }

  /**
   * Executes GraphQL query asynchronously, takes a callback for the result and
   * a transformer that converts GraphQLResult to a list of TypeaheadResultPage.
   */
  public void executeQuery(
      TypedGraphQlQueryString<ModelType> queryString,
      FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback,
      ProfileInfoTypeaheadFetcher$ResultTransformer<ModelType> resultTransformer) {
    // Unlike fetchTypeahead, no parameters are set here, so the query string must already carry
    // everything it needs. It uses the same cache policy and age limit.
    final GraphQLRequest<ModelType> request = GraphQLRequest.create(queryString)
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setMaxCacheAge(3600L);
    // Because of the direct executor, the transformer runs on whichever thread completes the query
    // future.
    ListenableFuture<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> result =
        Futures.transform(
            queryExecutor.execute(request),
            resultTransformer,
            MoreExecutors.directExecutor());

    // Submitted through the executor so cancelPendingRequests can drop it later.
    executor.submit(result, callback);
  }

  /**
   * Cancels all pending requests started through executeQuery.
   */
  public void cancelPendingRequests() {
    executor.cancelAll();
  }
}
