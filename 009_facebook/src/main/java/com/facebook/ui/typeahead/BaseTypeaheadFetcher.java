/*
 * Skeleton for a typeahead fetcher that runs one asynchronous fetch per query through a
 * TasksManager and turns the outcome into listener calls and a fetch state. A subclass supplies
 * the future in startFetch and the task key in getTaskKey, and fetchSuggestions registers that
 * future under the key and marks the fetcher ACTIVE. The callback sends success to onResults,
 * cancellation to handleFetchError and other failures to onFetchError. After success or
 * cancellation the state moves to IDLE once no task under the key is pending, and after a failure
 * it moves to ERROR. Both listeners are set once and shared by every fetch.
 */
package com.facebook.ui.typeahead;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

public abstract class BaseTypeaheadFetcher<T> implements TypeaheadFetcher<T> {
    /**
     * Tasks are keyed by string, and isFetching asks this manager whether a task under getTaskKey
     * is still pending.
     */
    private final TasksManager<String> tasksManager;
    private OnFetchStateChangedListener onFetchStateChangedListener;
    private TypeaheadFetcher$OnSuggestionsFetchedListener<T> onSuggestionsFetchedListener;

    public abstract String getTaskKey();

    public abstract void onFetchError(@Nullable GraphSearchQuery graphSearchQuery, Throwable th);

    protected abstract FetchSource getFetchSource();

    protected void onResults(ImmutableList<T> immutableList, GraphSearchQuery graphSearchQuery) {
        notifySuggestionsFetched(immutableList, graphSearchQuery);
        setIdleIfDone();
    }

    /**
     * Hook for cancelled fetches that does nothing unless overridden; the state still returns to
     * IDLE afterwards when nothing is pending.
     */
    public void handleFetchError(@Nullable GraphSearchQuery graphSearchQuery, CancellationException cancellationException) {
    }

    public BaseTypeaheadFetcher(TasksManager tasksManager) {
        this.tasksManager = tasksManager;
    }

    @Override
    public final void setOnSuggestionsFetchedListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> typeaheadFetcher$OnSuggestionsFetchedListener) {
        this.onSuggestionsFetchedListener = typeaheadFetcher$OnSuggestionsFetchedListener;
    }

    @Override
    public final void setOnFetchStateChangedListener(OnFetchStateChangedListener onFetchStateChangedListener) {
        this.onFetchStateChangedListener = onFetchStateChangedListener;
    }

    @Override
    public void cancelFetch(ImmutableMap<String, String> immutableMap) {
        // Cancels every task the manager holds, not only the one under getTaskKey, and then
        // reports IDLE.
        this.tasksManager.cancelAll();
        setFetchState(OnFetchStateChangedListener$FetchState.IDLE);
    }

    public final void setFetchState(OnFetchStateChangedListener$FetchState fetchState) {
        // The listener fires only on a real transition, so repeated ACTIVE calls from back-to-back
        // fetches produce a single notification.
        if (this.fetchState != fetchState) {
            this.fetchState = fetchState;
            if (this.onFetchStateChangedListener != null) {
                this.onFetchStateChangedListener.onFetchStateChanged(this.fetchState);
            }
        }
    }

    private OnFetchStateChangedListener$FetchState fetchState = OnFetchStateChangedListener$FetchState.IDLE;

    public abstract ListenableFuture<ImmutableList<T>> startFetch(GraphSearchQuery graphSearchQuery, ImmutableList<T> immutableList, boolean isScheduledFetch);

    @Override
    public final boolean isFetching() {
        return this.tasksManager.isTaskPending(getTaskKey());
    }

    @Override
    public void fetchSuggestions(final GraphSearchQuery graphSearchQuery, ImmutableList<T> immutableList, boolean isScheduledFetch) {
        // startFetch is evaluated as an argument, so the subclass builds the future on the calling
        // thread before the task is registered.
        this.tasksManager.startTask(getTaskKey(), startFetch(graphSearchQuery, immutableList, isScheduledFetch),
                new AbstractDisposableFutureCallback<ImmutableList<T>>() {
                    @Override
                    protected final void onSuccessfulResult(ImmutableList<T> suggestions) {
                        onResults(suggestions, graphSearchQuery);
                    }

                    @Override
                    protected final void onCancel(CancellationException e) {
                        handleFetchError(graphSearchQuery, e);
                        setIdleIfDone();
                    }

                    @Override
                    protected final void onNonCancellationFailure(Throwable e) {
                        onFetchError(graphSearchQuery, e);
                        // Failures end in ERROR rather than going through setIdleIfDone, so the
                        // state stays ERROR until another fetch or a cancel changes it.
                        setFetchState(OnFetchStateChangedListener$FetchState.ERROR);
                    }
                });
        // The state is set after registration, and the callback's later transitions move it on
        // from ACTIVE.
        setFetchState(OnFetchStateChangedListener$FetchState.ACTIVE);
    }

    private void notifySuggestionsFetched(ImmutableList<T> immutableList, GraphSearchQuery graphSearchQuery) {
        if (this.onSuggestionsFetchedListener != null) {
            this.onSuggestionsFetchedListener.onSuggestionsFetched(immutableList, graphSearchQuery, getFetchSource());
        }
    }

    private void setIdleIfDone() {
        // If another task under the same key is still pending, the state stays ACTIVE.
        if (!isFetching()) {
            setFetchState(OnFetchStateChangedListener$FetchState.IDLE);
        }
    }
}
