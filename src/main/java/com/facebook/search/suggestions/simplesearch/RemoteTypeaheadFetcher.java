package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.suggestions.loader.RemoteTypeaheadLoader;
import com.facebook.search.suggestions.logging.DelegatingSuggestionsPerformanceLogger;
import com.facebook.search.suggestions.logging.SuggestionsTimeToDisplayPerformanceLogger;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Remote fetcher that asks the typeahead loader for one request per query and hands the returned
 * future to the base fetcher.
 */
public class RemoteTypeaheadFetcher extends BaseRemoteTypeaheadFetcher {
  private final RemoteTypeaheadLoader remoteTypeaheadLoader;

  @Inject
  public RemoteTypeaheadFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      DelegatingSuggestionsPerformanceLogger performanceLogger,
      SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger,
      RemoteTypeaheadLoader remoteTypeaheadLoader) {
    super(tasksManager, errorReporter, performanceLogger, timeToDisplayLogger);
    this.remoteTypeaheadLoader = remoteTypeaheadLoader;
  }

  public static RemoteTypeaheadFetcher getInstance(InjectorLike injector) {
    return new RemoteTypeaheadFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        DelegatingSuggestionsPerformanceLogger.getInstance(injector),
        SuggestionsTimeToDisplayPerformanceLogger.getInstance(injector),
        RemoteTypeaheadLoader.getInstance(injector));
  }

  public static Provider<RemoteTypeaheadFetcher> getProvider(InjectorLike injector) {
    return new Provider_RemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_RemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Fetches with the current fetch limit under the typeahead session id.
   */
  @Override
  public final ListenableFuture<ImmutableList<TypeaheadUnit>> startFetch(
      GraphSearchQuery searchQuery,
      ImmutableList<TypeaheadUnit> edges,
      boolean isScheduledFetch) {
    return fetchUnitsForSession(searchQuery, edges, finishIfIdle());
  }

  /**
   * Fetches under the given session id, outside the base fetcher's task and listeners: the caller
   * gets the future itself (a pre-connect fetch ignores it).
   */
  public final ListenableFuture<ImmutableList<TypeaheadUnit>> fetchUnitsForSession(
      GraphSearchQuery searchQuery,
      ImmutableList<TypeaheadUnit> edges,
      String sessionId) {
    return remoteTypeaheadLoader.fetchTypeahead(searchQuery, getFetchLimit(), sessionId, edges);
  }
}
