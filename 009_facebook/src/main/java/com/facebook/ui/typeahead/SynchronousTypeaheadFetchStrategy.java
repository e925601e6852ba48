/*
 * Coordinates an optional local fetcher and a required remote fetcher for typeahead suggestions,
 * wrapping each in a TypeaheadFetchHandler that throttles requests, drops duplicates and refetches
 * when results are stale. updateQuery stores the current query and suggestions, then cancels both
 * handlers when the text is empty and otherwise asks them to fetch. Handlers read the outer
 * currentQuery at fetch time, forward results to the strategy's listener, and feed their own
 * states into updateFetchState, which merges them into one state for the outer listener.
 * setOnSuggestionsFetchedListener must be called before setRemoteFetcher and setLocalFetcher, and
 * the remote fetcher must be set before the first updateQuery.
 */
package com.facebook.ui.typeahead;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Provider;

public class SynchronousTypeaheadFetchStrategy<T> implements TypeaheadFetchStrategy<T> {
    @VisibleForTesting
    TypeaheadFetchHandler localFetchHandler;
    @VisibleForTesting
    TypeaheadFetchHandler remoteFetchHandler;
    boolean skipRepeatedRemoteFetch;
    private TypeaheadFetcher<T> localFetcher;
    private TypeaheadFetcher<T> remoteFetcher;
    private TypeaheadFetcher$OnSuggestionsFetchedListener<T> onSuggestionsFetchedListener;
    private OnFetchStateChangedListener onFetchStateChangedListener;
    /**
     * Shared by both handlers; fetchNow and shouldFetch read it when they run, not when the fetch
     * was requested.
     */
    GraphSearchQuery currentQuery = GraphSearchQuery.EMPTY;
    ImmutableList<T> currentSuggestions = ImmutableList.of();
    private OnFetchStateChangedListener$FetchState fetchState = OnFetchStateChangedListener$FetchState.IDLE;
    final AndroidThreadUtil androidThreadUtil;
    final Provider<TypeaheadFetchStrategyConfig> configProvider;

    /**
     * State kept per fetcher: its own fetch state, the queries sent but not yet answered, and the
     * query of the last delivered result.
     */
    public class TypeaheadFetchHandler implements OnFetchStateChangedListener, TypeaheadFetcher$OnSuggestionsFetchedListener<T> {
        private OnFetchStateChangedListener$FetchState state;
        private final HashSet<GraphSearchQuery> pendingQueries;
        public GraphSearchQuery lastQuery;
        private final TypeaheadFetcher<T> fetcher;
        private final TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener;

        public TypeaheadFetchHandler(TypeaheadFetcher<T> fetcher, TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener) {
            this.state = OnFetchStateChangedListener$FetchState.IDLE;
            this.pendingQueries = Sets.newHashSet();
            this.lastQuery = GraphSearchQuery.EMPTY;
            this.fetcher = fetcher;
            this.listener = listener;
        }

        @Override
        public final void onSuggestionsFetched(ImmutableList<T> immutableList, GraphSearchQuery graphSearchQuery, FetchSource fetchSource) {
            this.lastQuery = graphSearchQuery;
            // Results for a query the user has moved past are still delivered, but a fresh fetch
            // for the current query starts first; the pending check in fetchNow keeps it from
            // being sent twice.
            if (!currentQuery.equals(graphSearchQuery)) {
                fetchNow(false);
            }
            this.pendingQueries.remove(graphSearchQuery);
            if (this.listener != null) {
                this.listener.onSuggestionsFetched(immutableList, graphSearchQuery, fetchSource);
            }
        }

        @Override
        public final void onFetchStateChanged(OnFetchStateChangedListener$FetchState newState) {
            // On error, clearing the pending queries and the last query lets the same query be
            // fetched again instead of being skipped as pending.
            if (newState == OnFetchStateChangedListener$FetchState.ERROR) {
                reset();
            }
            setState(newState);
        }

        private GraphSearchQuery getLastQuery() {
            return this.lastQuery;
        }

        // An error state is only replaced by a state other than idle.
        private void setState(OnFetchStateChangedListener$FetchState newState) {
            if (this.state != newState && (!this.state.equals(OnFetchStateChangedListener$FetchState.ERROR)
                    || !newState.equals(OnFetchStateChangedListener$FetchState.IDLE))) {
                this.state = newState;
                updateFetchState();
            }
        }

        final void requestFetch() {
            // Example: while the remote fetcher is busy with "abc" and the user types "abcd", the
            // fetch waits the throttling delay (300 ms unless the experiment sets otherwise) and
            // then runs only if "abcd" is still current.
            if (!this.fetcher.isFetching()) {
                fetchNow(false);
            } else {
                scheduleFetch(configProvider.get().getThrottlingDelayMs());
            }
        }

        private void scheduleFetch(int delayMs) {
            // The query is captured now so the delayed task can tell whether the user typed more
            // in the meantime.
            final GraphSearchQuery query = currentQuery;
            androidThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shouldFetch(query)) {
                        fetchNow(true);
                    }
                }
            }, delayMs);
            // Marked ACTIVE at once, so the merged state shows activity during the delay, before
            // the fetcher is called.
            setState(OnFetchStateChangedListener$FetchState.ACTIVE);
        }

        private void fetchNow(boolean isScheduledFetch) {
            GraphSearchQuery query = currentQuery;
            // Empty text never reaches the fetcher, and a query already in flight is not requested
            // twice.
            if (!Strings.isNullOrEmpty(query.getQueryText()) && !this.pendingQueries.contains(query)) {
                this.pendingQueries.add(query);
                this.fetcher.fetchSuggestions(query, currentSuggestions, isScheduledFetch);
            }
        }

        private void cancel(ImmutableMap<String, String> immutableMap) {
            this.fetcher.cancelFetch(immutableMap);
            reset();
            setState(OnFetchStateChangedListener$FetchState.IDLE);
        }

        // A delayed fetch is dropped when the query changed meanwhile or the remote handler already fetched it.
        private boolean shouldFetch(GraphSearchQuery query) {
            return query.equals(currentQuery)
                    && (!skipRepeatedRemoteFetch || !query.equals(remoteFetchHandler.getLastQuery()));
        }

        final OnFetchStateChangedListener$FetchState getFetchState() {
            return this.state;
        }

        private void reset() {
            this.pendingQueries.clear();
            this.lastQuery = GraphSearchQuery.EMPTY;
        }
    }

    /**
     * Builds a new strategy on every call, so getInstance does not cache it; the config comes
     * through a provider, so its values are read on each get.
     */
    private static SynchronousTypeaheadFetchStrategy createInstance(InjectorLike injectorLike) {
        return new SynchronousTypeaheadFetchStrategy<>((AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike),
                TypeaheadFetchStrategyConfigMethodAutoProvider.providerOf(injectorLike));
    }

    public static SynchronousTypeaheadFetchStrategy getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public SynchronousTypeaheadFetchStrategy(AndroidThreadUtil androidThreadUtil, Provider<TypeaheadFetchStrategyConfig> provider) {
        this.androidThreadUtil = androidThreadUtil;
        this.configProvider = provider;
    }

    @Override
    public final void updateQuery(GraphSearchQuery graphSearchQuery, ImmutableList<T> immutableList) {
        // Suggestions are stored before fetching because fetchNow passes currentSuggestions along
        // with the query.
        this.currentQuery = graphSearchQuery;
        this.currentSuggestions = immutableList;
        // Empty or null text cancels both handlers instead of fetching, and cancelFetch needs the
        // remote handler to exist already.
        if (Strings.isNullOrEmpty(graphSearchQuery.getQueryText())) {
            cancelFetch(ImmutableMap.<String, String>of());
        } else {
            startFetching();
        }
    }

    @Override
    public final void setOnSuggestionsFetchedListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> typeaheadFetcher$OnSuggestionsFetchedListener) {
        this.onSuggestionsFetchedListener = typeaheadFetcher$OnSuggestionsFetchedListener;
    }

    @Override
    public final void setOnFetchStateChangedListener(OnFetchStateChangedListener onFetchStateChangedListener) {
        this.onFetchStateChangedListener = onFetchStateChangedListener;
    }

    public final void setRemoteFetcher(TypeaheadFetcher<T> remoteFetcher) {
        this.remoteFetcher = remoteFetcher;
        // The handler keeps the listener held at this moment, so setting the listener later does
        // not reach it.
        this.remoteFetchHandler = new TypeaheadFetchHandler(this.remoteFetcher, this.onSuggestionsFetchedListener);
        this.remoteFetcher.setOnSuggestionsFetchedListener(this.remoteFetchHandler);
        this.remoteFetcher.setOnFetchStateChangedListener(this.remoteFetchHandler);
    }

    public final void setLocalFetcher(TypeaheadFetcher<T> localFetcher) {
        this.localFetcher = localFetcher;
        this.localFetchHandler = new TypeaheadFetchHandler(this.localFetcher, this.onSuggestionsFetchedListener);
        this.localFetcher.setOnSuggestionsFetchedListener(this.localFetchHandler);
        this.localFetcher.setOnFetchStateChangedListener(this.localFetchHandler);
    }

    @Override
    public final void cancelFetch(ImmutableMap<String, String> immutableMap) {
        if (hasLocalFetcher()) {
            this.localFetchHandler.cancel(immutableMap);
        }
        // The remote handler is cancelled without a presence check, so setRemoteFetcher must come
        // before any cancel.
        this.remoteFetchHandler.cancel(immutableMap);
    }

    public final void enableSkipRepeatedRemoteFetch() {
        this.skipRepeatedRemoteFetch = true;
    }

    final void updateFetchState() {
        OnFetchStateChangedListener$FetchState state;
        // ACTIVE outranks ERROR, which outranks IDLE. With the remote handler in ERROR and the
        // local one ACTIVE, the merged state is ACTIVE; once the local one goes IDLE, it becomes
        // ERROR.
        if (isAnyHandlerInState(OnFetchStateChangedListener$FetchState.ACTIVE)) {
            state = OnFetchStateChangedListener$FetchState.ACTIVE;
        } else if (isAnyHandlerInState(OnFetchStateChangedListener$FetchState.ERROR)) {
            state = OnFetchStateChangedListener$FetchState.ERROR;
        } else {
            state = OnFetchStateChangedListener$FetchState.IDLE;
        }
        // Only changes reach the outer listener.
        if (state != this.fetchState) {
            this.fetchState = state;
            if (this.onFetchStateChangedListener != null) {
                this.onFetchStateChangedListener.onFetchStateChanged(this.fetchState);
            }
        }
    }

    private void startFetching() {
        // Remote-only queries skip the local fetcher. The local fetch is requested before the null
        // check below, so it can start even if that check then throws.
        if (hasLocalFetcher() && !this.currentQuery.isRemoteOnly()) {
            this.localFetchHandler.requestFetch();
        }
        Preconditions.checkNotNull(this.remoteFetcher, "Remote Typeahead fetcher hasn't been set yet!");
        // Length is counted in code points, so a surrogate pair counts as one character. Example:
        // "ab" has 2, so the remote fetch waits the initial delay; "abc" has 3 and is requested at
        // once, or throttled if the remote fetcher is busy.
        if (this.currentQuery.getQueryText().codePointCount(0, this.currentQuery.getQueryText().length()) >= 3) {
            this.remoteFetchHandler.requestFetch();
        } else {
            this.remoteFetchHandler.scheduleFetch(this.configProvider.get().getInitialDelayMs());
        }
    }

    private boolean isAnyHandlerInState(OnFetchStateChangedListener$FetchState state) {
        // The local handler is consulted only when a local fetcher has been set.
        return this.remoteFetchHandler.getFetchState() == state
                || hasLocalFetcher() && this.localFetchHandler.getFetchState() == state;
    }

    private boolean hasLocalFetcher() {
        return this.localFetcher != null && this.localFetchHandler != null;
    }
}
