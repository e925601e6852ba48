/*
 * Performs the remote half of the value typeahead. Each fetch asks GraphSearchDataLoader for
 * filter values using a stored filter id, the typed text and a stored limit, and converts the
 * returned OperationResult into an immutable list. The controller must call setQuery and setLimit
 * before fetches start, since startFetch reads both fields. Failures are reported through
 * GraphSearchErrorReporter as FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD_FAIL.
 */
package com.facebook.search.filters.customfiltervalue;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.loader.GraphSearchDataLoader;
import com.facebook.search.model.FilterValue;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.typeahead.BaseTypeaheadFetcher;
import com.facebook.ui.typeahead.FetchSource;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches typeahead suggestions for the custom filter value typeahead.
 */
public class CustomFilterValueTypeaheadFetcher extends BaseTypeaheadFetcher<FilterValue> {

  private final GraphSearchErrorReporter errorReporter;
  private final GraphSearchDataLoader dataLoader;

  /**
   * Holds the filter id from the controller, not the typed text; null until setQuery.
   */
  private String query;
  /**
   * Zero until setLimit; the controller sets it to 10 in resetAndRefresh.
   */
  private int limit;

  public static CustomFilterValueTypeaheadFetcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CustomFilterValueTypeaheadFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      GraphSearchDataLoader dataLoader) {
    super(tasksManager);
    this.errorReporter = errorReporter;
    this.dataLoader = dataLoader;
  }

  @Override
  public final String getTaskKey() {
    return "fetch_custom_filter_value_typeahead";
  }

  /**
   * The typed text arrives in the first parameter and becomes the loader's second argument, sent
   * along with the filter id and limit. The other parameters are ignored.
   */
  @Override
  public final ListenableFuture<ImmutableList<FilterValue>> startFetch(
      GraphSearchQuery unused,
      ImmutableList<FilterValue> unusued1,
      boolean isScheduledFetch) {
    // The conversion runs on whichever thread completes the loader's future, with no extra thread
    // hop.
    return Futures.transform(
        dataLoader.loadFilterValues(query, unused.getQueryText(), limit),
        new Function<OperationResult, ImmutableList<FilterValue>>() {
          @Override
          public ImmutableList<FilterValue> apply(@Nullable OperationResult operationResult) {
            return toFilterValues(operationResult);
          }
        },
        MoreExecutors.directExecutor());
  }

  @Override
  protected final FetchSource getFetchSource() {
    // Marks these results as remote, in contrast to the controller's locally posted empty-query
    // values.
    return FetchSource.REMOTE;
  }

  @Override
  public final void onFetchError(@Nullable GraphSearchQuery query, Throwable error) {
    // Every failure is reported under the same error kind; the query argument is not used.
    errorReporter.report(GraphSearchError.FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD_FAIL, error);
  }

  private static ImmutableList<FilterValue> toFilterValues(@Nullable OperationResult result) {
    // The result data is read as an ArrayList of FilterValue and copied into an immutable list.
    return ImmutableList.copyOf(result.<ArrayList<FilterValue>>getResultData());
  }

  public final void setQuery(String query) {
    this.query = query;
  }

  public final void setLimit(int limit) {
    this.limit = limit;
  }

  private static CustomFilterValueTypeaheadFetcher createInstance(InjectorLike injector) {
    return new CustomFilterValueTypeaheadFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        GraphSearchDataLoader.getInstance(injector));
  }
}
