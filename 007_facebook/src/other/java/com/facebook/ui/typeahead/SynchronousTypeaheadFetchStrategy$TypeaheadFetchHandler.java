/*
 * Tracks one fetcher for SynchronousTypeaheadFetchStrategy. It requests the strategy's current
 * query, listens to the fetcher's results and state, and passes results on to the strategy's
 * suggestions listener. pendingQueries keeps an outstanding query from being requested twice. Each
 * state change here makes the strategy recompute its merged state.
 */
package com.facebook.ui.typeahead;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.HashSet;

public class SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler<T> implements
    OnFetchStateChangedListener,
    TypeaheadFetcher$OnSuggestionsFetchedListener<T> {

  final SynchronousTypeaheadFetchStrategy strategy;
  private final TypeaheadFetcher<T> fetcher;
  private final TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener;
  private final HashSet<String> pendingQueries;
  public String lastQuery;
  private OnFetchStateChangedListener$FetchState fetchState;

  // Gives the other classes of this package access to isCurrentQuery.
  static boolean access$100(SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler handler, String query) {
    return handler.isCurrentQuery(query);
  }

  public SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler(SynchronousTypeaheadFetchStrategy strategy,
      TypeaheadFetcher fetcher,
      TypeaheadFetcher$OnSuggestionsFetchedListener listener) {
    super();
    this.strategy = strategy;
    this.fetchState = OnFetchStateChangedListener$FetchState.IDLE;
    this.pendingQueries = Sets.<String>newHashSet();
    this.lastQuery = "";
    this.fetcher = fetcher;
    this.listener = listener;
  }

  @Override
  public final void onSuggestionsFetched(ImmutableList<T> suggestions, String query, FetchSource source) {
    this.lastQuery = query;
    // If the strategy's query changed while this request ran, the newer query is requested at
    // once.
    if(!strategy.query.equals(query)) {
      this.fetchNow();
    }

    this.pendingQueries.remove(query);
    if(this.listener != null) {
      this.listener.onSuggestionsFetched(suggestions, query, source);
    }
  }

  @Override
  public final void onFetchStateChanged(OnFetchStateChangedListener$FetchState state) {
    // Forgetting pending queries on error lets the same query be requested again.
    if(state == OnFetchStateChangedListener$FetchState.ERROR) {
      this.reset();
    }

    this.setFetchState(state);
  }

  private String getLastQuery() {
    return this.lastQuery;
  }

  private void setFetchState(OnFetchStateChangedListener$FetchState fetchState) {
    if(this.fetchState != fetchState) {
      this.fetchState = fetchState;
      strategy.updateFetchState();
    }
  }

  final void requestFetch() {
    // A busy fetcher gets a deferred request rather than a second concurrent one.
    if(!this.fetcher.isFetching()) {
      this.fetchNow();
    }
    else {
      this.scheduleDelayedFetch();
    }
  }

  final void scheduleDelayedFetch() {
    String query = strategy.query;
    // The query is captured now, and the state goes ACTIVE at once so the strategy reports
    // activity during the 300 ms wait.
    strategy.threadUtil.postDelayed(new SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler$1(this, query), 300L);
    this.setFetchState(OnFetchStateChangedListener$FetchState.ACTIVE);
  }

  final void fetchNow() {
    String query = strategy.query;
    if(!Strings.isNullOrEmpty(query) && !this.pendingQueries.contains(query)) {
      this.pendingQueries.add(query);
      this.fetcher.fetchSuggestions(query, strategy.candidates);
    }
  }

  final void cancelFetch() {
    this.fetcher.clearCache();
    // Reset and IDLE follow clearCache so that a later request for the same query is not skipped
    // as pending.
    this.reset();
    this.setFetchState(OnFetchStateChangedListener$FetchState.IDLE);
  }

  private boolean isCurrentQuery(String query) {
    boolean close = false;
    boolean queriesMatchingOutsideOfStrategy = query.equals(strategy.query);
    if(queriesMatchingOutsideOfStrategy) {
      // True only if the query equals the strategy's and either localDone is unset or the remote
      // handler's last answered query differs; e.g. "abc" with localDone set and remote lastQuery
      // "abc" gives false.
      if(!strategy.localDone || !query.equals(((SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler)strategy.remoteHandler).getLastQuery())) {
        close = true;
      }
    }

    return close;
  }

  final OnFetchStateChangedListener$FetchState getFetchState() {
    return this.fetchState;
  }

  private void reset() {
    this.pendingQueries.clear();
    this.lastQuery = "";
  }
}
