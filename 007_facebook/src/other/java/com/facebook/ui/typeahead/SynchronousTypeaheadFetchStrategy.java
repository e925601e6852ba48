/*
 * Coordinates a required remote fetcher and an optional local one, each wrapped in a
 * TypeaheadFetchHandler that reads the shared query and candidates straight from this object.
 * updateQuery stores the query. It then either cancels both fetchers when the query is empty or
 * asks each handler to fetch. The handlers call updateFetchState back, so listeners see one merged
 * state. setSuggestionsListener must be called before setRemoteFetcher and setLocalFetcher,
 * because each handler copies the listener when it is built.
 */
package com.facebook.ui.typeahead;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class SynchronousTypeaheadFetchStrategy<T> implements TypeaheadFetchStrategy<T> {

  /**
   * Set by markLocalDone and read by the handlers' isCurrentQuery.
   */
  boolean localDone;
  @VisibleForTesting
  SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler<T> remoteHandler;
  @VisibleForTesting
  SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler localHandler;

  private TypeaheadFetcher<T> remoteFetcher;
  private TypeaheadFetcher<T> localFetcher;
  private TypeaheadFetcher$OnSuggestionsFetchedListener<T> suggestionsListener;
  private OnFetchStateChangedListener fetchStateListener;
  private OnFetchStateChangedListener$FetchState fetchState =
      OnFetchStateChangedListener$FetchState.IDLE;
  /**
   * Read by the handlers when they request, rather than passed to them.
   */
  ImmutableList<T> candidates = ImmutableList.of();

  String query = "";
  final AndroidThreadUtil threadUtil;

  @Inject
  public SynchronousTypeaheadFetchStrategy(AndroidThreadUtil threadUtil) {
    this.threadUtil = threadUtil;
  }

  public static SynchronousTypeaheadFetchStrategy getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static SynchronousTypeaheadFetchStrategy create(InjectorLike injector) {
    return new SynchronousTypeaheadFetchStrategy(
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Override
  public final void updateQuery(String query, ImmutableList<T> candidates) {
    this.query = query;
    this.candidates = candidates;

    // A null or empty query cancels outstanding fetches instead of searching.
    if (Strings.isNullOrEmpty(query)) {
      cancel();
    } else {
      refreshSuggestions();
    }
  }

  @Override
  public final void setSuggestionsListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener) {
    this.suggestionsListener = listener;
  }

  @Override
  public final void setFetchStateListener(OnFetchStateChangedListener listener) {
    this.fetchStateListener = listener;
  }

  @Override
  public final void setRemoteFetcher(TypeaheadFetcher<T> fetcher) {
    this.remoteFetcher = fetcher;
    this.remoteHandler = new SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler<>(
        this,
        this.remoteFetcher,
        this.suggestionsListener);
    this.remoteFetcher.addSuggestionsListener(this.remoteHandler);
    this.remoteFetcher.addFetchStateListener(this.remoteHandler);
  }

  public final void setLocalFetcher(TypeaheadFetcher<T> fetcher) {
    this.localFetcher = fetcher;
    this.localHandler = new SynchronousTypeaheadFetchStrategy$TypeaheadFetchHandler<>(
        this,
        this.localFetcher,
        this.suggestionsListener);
    this.localFetcher.addSuggestionsListener(this.localHandler);
    this.localFetcher.addFetchStateListener(this.localHandler);
  }

  @Override
  public final void cancel() {
    if (hasFetchers()) {
      localHandler.cancelFetch();
    }

    // remoteHandler is used without a null check, so setRemoteFetcher must have run before cancel
    // or an empty updateQuery.
    remoteHandler.cancelFetch();
  }

  public final void markLocalDone() {
    localDone = true;
  }

  final void updateFetchState() {
    OnFetchStateChangedListener$FetchState targetState = null;
    // ACTIVE takes priority over ERROR, and ERROR over IDLE: if either handler is active, the
    // whole strategy reports active.
    if (this.isInState(OnFetchStateChangedListener$FetchState.ACTIVE)) {
      targetState = OnFetchStateChangedListener$FetchState.ACTIVE;
    } else if (this.isInState(OnFetchStateChangedListener$FetchState.ERROR)) {
      targetState = OnFetchStateChangedListener$FetchState.ERROR;
    } else {
      targetState = OnFetchStateChangedListener$FetchState.IDLE;
    }

    if (targetState != this.fetchState) {
      this.fetchState = targetState;
      if (this.fetchStateListener != null) {
        this.fetchStateListener.onFetchStateChanged(this.fetchState);
      }
    }
  }

  private void refreshSuggestions() {
    // The local fetcher is asked for every non-empty query, whatever its length.
    if (hasFetchers()) {
      localHandler.requestFetch();
    }
    Preconditions.checkNotNull(
        remoteFetcher,
        "Remote Typeahead fetcher hasn't been set yet!");
    // Counts code points, not chars, so a surrogate pair counts once; e.g. "ab" has 2 and is only
    // fetched after the delay, while "abc" is fetched at once if the remote fetcher is idle.
    if (query.codePointCount(0, query.length()) >= 3) {
      remoteHandler.requestFetch();
    } else {
      remoteHandler.scheduleDelayedFetch();
    }
  }

  private boolean isInState(OnFetchStateChangedListener$FetchState fetchState) {
    return remoteHandler.getFetchState() == fetchState
        || (hasFetchers() && localHandler.getFetchState() == fetchState);
  }

  private boolean hasFetchers() {
    // setLocalFetcher sets both together, so this is true once a local fetcher has been supplied.
    return localFetcher != null && localHandler != null;
  }
}
