/*
 * fetch builds the top filters query from the query text and a picture size in pixels read from a
 * dimension resource, runs it through GraphQLQueryExecutor, and lets TasksManager track the future
 * under the key "fetch_top_filters", which every fetch from one fetcher shares. On success the
 * result data is converted by MainFiltersListGraphQLModelConverter and the list goes to the
 * callback; on a failure other than cancellation the error goes to GraphSearchErrorReporter.
 * getInstance builds a new fetcher on each call, while the converter it receives is the shared
 * singleton.
 */
package com.facebook.search.filters;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQL;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Fetches the top filters of a search query over GraphQL and hands the converted list to a
 * callback. A failed fetch is reported and the callback is not called.
 */
public class TopFiltersFetcher {
  private final GraphQLQueryExecutor queryExecutor;
  private final Resources resources;
  private final TasksManager<String> tasksManager;
  /**
   * Package-visible so the anonymous result callback in fetch can use it.
   */
  final MainFiltersListGraphQLModelConverter modelConverter;
  final GraphSearchErrorReporter errorReporter;

  @Inject
  public TopFiltersFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      MainFiltersListGraphQLModelConverter modelConverter,
      GraphQLQueryExecutor queryExecutor,
      Resources resources) {
    this.tasksManager = tasksManager;
    this.errorReporter = errorReporter;
    this.modelConverter = modelConverter;
    this.queryExecutor = queryExecutor;
    this.resources = resources;
  }

  public static TopFiltersFetcher getInstance(InjectorLike injector) {
    return new TopFiltersFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        MainFiltersListGraphQLModelConverter.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * A new fetch for the same key replaces one still running.
   */
  public final void fetch(final TopFiltersFetcher$FetchTopFiltersCallback callback, String query) {
    // The size is turned into a String below because the query parameter is passed as text.
    int profilePictureSizePx =
        resources.getDimensionPixelSize(R.dimen.graph_search_filter_image_width_height);
    GraphQlQueryParamSet queryParams = FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryTopFilters()
        .setQuery(query)
        .setProfilePictureSize(String.valueOf(profilePictureSizePx))
        .getParamSet();
    GraphQLRequest<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> request =
        GraphQLRequest.create(FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryTopFilters())
            .setParams(queryParams);
    // The constant key ties this task to earlier ones started through the same TasksManager.
    tasksManager.startTask(
        "fetch_top_filters",
        queryExecutor.execute(request),
        new AbstractDisposableFutureCallback<
            GraphQLResult<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel>>() {
          @Override
          protected void onSuccessfulResult(
              GraphQLResult<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> result) {
            // A null data object makes the converter return an empty list, so the callback still
            // runs with no filters.
            callback.onFiltersFetched(modelConverter.convert(result.getData()));
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            // Cancellations are not reported; only real failures are.
            errorReporter.report(GraphSearchError.FETCH_TOP_FILTERS_FAIL, throwable);
          }
        });
  }
}
