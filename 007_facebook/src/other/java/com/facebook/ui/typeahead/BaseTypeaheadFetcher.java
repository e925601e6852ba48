/*
 * Serves as the base for a suggestion source: subclasses supply requestSuggestions, the task key
 * and the fetch source. This class runs each request through the TasksManager under that one key.
 * It routes the callback's outcome into one suggestions listener and one fetch-state listener. The
 * fetch state goes ACTIVE when a request starts and ERROR on failure. It returns to IDLE once no
 * task under the key is pending or the cache is cleared.
 */
package com.facebook.ui.typeahead;

import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

public abstract class BaseTypeaheadFetcher<T> implements TypeaheadFetcher<T> {

  private TypeaheadFetcher$OnSuggestionsFetchedListener<T> suggestionsListener;
  private OnFetchStateChangedListener fetchStateListener;
  private OnFetchStateChangedListener$FetchState fetchState =
      OnFetchStateChangedListener$FetchState.IDLE;

  private final TasksManager<String> tasksManager;

  public BaseTypeaheadFetcher(TasksManager tasksManager) {
    this.tasksManager = tasksManager;
  }

  public abstract ListenableFuture<ImmutableList<T>> requestSuggestions(
      String q, ImmutableList<T> candidates);

  public abstract void onError(@Nullable String query, Throwable throwable);

  public void onCancelled(@Nullable String query, CancellationException e) {
  }

  protected abstract FetchSource getFetchSource();

  public abstract String getTaskKey();

  @Override
  public void fetchSuggestions(String query, ImmutableList<T> candidates) {
    // Every request starts under the same key from getTaskKey, so isFetching and updateStateIfDone
    // see all of this fetcher's requests through that one key.
    tasksManager.startTask(
        this.getTaskKey(),
        requestSuggestions(query, candidates),
        new BaseTypeaheadFetcher$1(this, query));

    setFetchState(OnFetchStateChangedListener$FetchState.ACTIVE);
  }

  @Override
  public final void addSuggestionsListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener) {
    // Replaces any earlier listener; only one is kept.
    this.suggestionsListener = listener;
  }

  @Override
  public void clearCache() {
    tasksManager.cancelAll();
    setFetchState(OnFetchStateChangedListener$FetchState.IDLE);
  }

  @Override
  public final boolean isFetching() {
    return tasksManager.isTaskPending(this.getTaskKey());
  }

  @Override
  public final void addFetchStateListener(OnFetchStateChangedListener listener) {
    this.fetchStateListener = listener;
  }

  protected void onResultsFetched(ImmutableList<T> results, String query) {
    notifySuggestionsListener(results, query);
    updateStateIfDone();
  }

  private void notifySuggestionsListener(ImmutableList<T> results, String query) {
    if (suggestionsListener != null) {
      suggestionsListener.onSuggestionsFetched(results, query, this.getFetchSource());
    }
  }

  final void updateStateIfDone() {
    // A finished or cancelled request makes the state IDLE only when no other task under the key
    // is still pending.
    if (!isFetching()) {
      setFetchState(OnFetchStateChangedListener$FetchState.IDLE);
    }
  }

  protected final void setFetchState(OnFetchStateChangedListener$FetchState newState) {
    // Repeated calls with the same state notify nobody.
    if (this.fetchState != newState) {
      this.fetchState = newState;
      if (fetchStateListener != null) {
        fetchStateListener.onFetchStateChanged(fetchState);
      }
    }
  }
}
