package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.places.future.SimpleFutures;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Service to search for hubs for a given profile section based on user input.
 */
public class ProfileInfoTypeaheadFetcher {
  private GraphQLQueryExecutor queryExecutor;
  private SimpleFutures futures;

  @Inject
  public ProfileInfoTypeaheadFetcher(SimpleFutures futures, GraphQLQueryExecutor queryExecutor) {
    this.futures = futures;
    this.queryExecutor = queryExecutor;
  }

  /**
   * Typeahead for search hubs for sections.
   */
  public void fetchTypeahead(
      String profileSection,
      String searchQuery,
      @Nullable final FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback) {

    // At most 10 hubs are requested. The count is a string because it fills first(<results_num>).
    // Responses use the default cache policy with a max age of 3600.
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

    // The callback is registered through futures so that cancel() can reach it.
    futures.addFutureCallback(future, new FutureCallback<GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>>() {
      @Override
      public void onSuccess(GraphQLResult<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> result) {
        // When no eligible hubs come back, the callback still gets onSuccess, with an empty list.
        List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage> pages = Lists.newArrayList();

        ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel eligibleHubsModel =
            result.getData().getEligibleHubs();
        if (eligibleHubsModel != null) {
          // When hubs are present, their node list is iterated without a null check.
          for (ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page : eligibleHubsModel.getNodes()) {
            pages.add(page);
          }
        }

        // The callback is optional. With null, the request still runs and its result is dropped.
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
   * This cancels every pending request started through this instance, not only the latest.
   */
  public void cancel() {
    futures.cancelAll();
  }
}
