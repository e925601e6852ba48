/*
 * Loads needle search filters for a query text over GraphQL. Each fetch builds a request carrying
 * the query and a profile picture size read from resources. It runs the request through the query
 * executor and registers the resulting future with the tasks manager. A callback then converts the
 * result or reports the error. The converter and error reporter are package-visible so that
 * callback can reach them.
 */
package com.facebook.search.filters.needle;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.filters.MainFiltersListGraphQLModelConverter;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQL;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString;
import com.facebook.ui.futures.TasksManager;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class NeedleFiltersFetcher {

  private final GraphQLQueryExecutor queryExecutor;
  private final Resources resources;
  private final TasksManager<String> tasksManager;

  /**
   * Read by the fetch callback to turn the GraphQL model into main filters; the error reporter
   * below is read by it on failure.
   */
  final MainFiltersListGraphQLModelConverter modelConverter;

  final GraphSearchErrorReporter errorReporter;

  @Inject
  public NeedleFiltersFetcher(TasksManager tasksManager,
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

  final void fetchNeedleFilters(
      NeedleFiltersFetcher$FetchNeedleFiltersCallback callback, String query) {

    // The size is sent as the decimal string of the dimension in pixels, so a 48 px dimension
    // becomes "48".
    int profilePictureSizePx =
        resources.getDimensionPixelSize(R.dimen.graph_search_filter_image_width_height);

    GraphQlQueryParamSet queryParams =
        new FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString()
            .setQuery(query)
            .setProfilePictureSize(String.valueOf(profilePictureSizePx))
            .getParamSet();

    GraphQLRequest fetchNeedleFiltersFbRequest = GraphQLRequest.create(
        FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryNeedleFilters()).setParams(queryParams);

    // Every fetch is started under the same task key, "fetch_needle_filters", and the caller's
    // callback hears back only on success.
    tasksManager.startTask(
        "fetch_needle_filters",
        queryExecutor.execute(fetchNeedleFiltersFbRequest),
        new NeedleFiltersFetcher$1(this, callback));
  }

  /**
   * Builds a new fetcher on every call, taking each dependency from the given injector.
   */
  public static NeedleFiltersFetcher getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static NeedleFiltersFetcher createFromInjector(InjectorLike injector) {
    return new NeedleFiltersFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        MainFiltersListGraphQLModelConverter.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }
}
