/*
 * Remote fetcher that sends each suggestion request through a shared batch GraphQL loader instead
 * of returning a future. fetchSuggestions builds a per-query observer, hands the loader the query,
 * fetch limit, session id string and observer, then marks the fetch ACTIVE. The observer later
 * converts each result with the converter and delivers it through onResults, or on failure reports
 * it and sets ERROR. Instances come from the injected constructor, from fromInjector, or from the
 * provider that getProvider returns.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.model.converter.TypeaheadSearchResultsGraphQLModelConverter;
import com.facebook.search.suggestions.logging.DelegatingSuggestionsPerformanceLogger;
import com.facebook.search.suggestions.logging.SuggestionsTimeToDisplayPerformanceLogger;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.typeahead.OnFetchStateChangedListener$FetchState;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Provider;

public class BatchedRemoteTypeaheadFetcher
    extends BaseRemoteTypeaheadFetcher {

  /**
   * Package-private so the observer can cancel its subscription when the result stream completes.
   */
  final RemoteTypeaheadBatchGraphQLLoader batchLoader;

  /**
   * Package-private so the observer can turn result edges into typeahead units.
   */
  final TypeaheadSearchResultsGraphQLModelConverter resultsConverter;

  private static BatchedRemoteTypeaheadFetcher buildFromInjector(
      InjectorLike injector) {
    return new BatchedRemoteTypeaheadFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        DelegatingSuggestionsPerformanceLogger.getInstance(injector),
        SuggestionsTimeToDisplayPerformanceLogger.getInstance(injector),
        RemoteTypeaheadBatchGraphQLLoader.getInstance(injector),
        SearchFeatureConfigMethodAutoProvider.provideSearchFeatureConfig(),
        TypeaheadSearchResultsGraphQLModelConverter.getInstance(injector));
  }

  public static BatchedRemoteTypeaheadFetcher fromInjector(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  /**
   * Each call wraps the injector in a new provider, and each get() on it builds a new fetcher
   * through fromInjector.
   */
  public static Provider<BatchedRemoteTypeaheadFetcher> getProvider(InjectorLike injector) {
    return new Provider_BatchedRemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_BatchedRemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public BatchedRemoteTypeaheadFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      DelegatingSuggestionsPerformanceLogger performanceLogger,
      SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger,
      RemoteTypeaheadBatchGraphQLLoader batchLoader,
      SearchFeatureConfig searchFeatureConfig,
      TypeaheadSearchResultsGraphQLModelConverter resultsConverter) {
    super(tasksManager, errorReporter, performanceLogger, timeToDisplayLogger);
    this.resultsConverter = resultsConverter;
    this.batchLoader = batchLoader;
  }

  @Override
  public final void fetchSuggestions(
      final GraphSearchQuery searchQuery,
      ImmutableList<TypeaheadUnit> edges,
      boolean forced) {
    // The observer keeps the query, so every result it later receives is delivered paired with the
    // query that asked for it.
    BatchedRemoteTypeaheadFetcher$1 observer =
        new BatchedRemoteTypeaheadFetcher$1(this, searchQuery);
    batchLoader.load(
        searchQuery,
        getFetchLimit(),
        finishIfIdle(),
        observer);
    // Set once the loader has been handed the observer.
    setFetchState(OnFetchStateChangedListener$FetchState.ACTIVE);
  }

  /**
   * The load observer, a class of its own, moves the fetch state through this.
   */
  final void updateFetchState(OnFetchStateChangedListener$FetchState state) {
    setFetchState(state);
  }

  @Override
  public final ListenableFuture<ImmutableList<TypeaheadUnit>> startFetch(
      GraphSearchQuery searchQuery,
      ImmutableList<TypeaheadUnit> edges,
      boolean forced) {
    // This fetcher never hands back a future; any call here throws at once, as all fetching goes
    // through fetchSuggestions.
    throw new RuntimeException("doFetch should not be called inside BatchedRemoteTypeaheadFetcher");
  }
}
