/*
 * Fetches successive pages of a GraphQL connection from the network, writes each page's edges into
 * a cursor database under the session ID, then notifies observers of that session's content URI.
 * Paging state is guarded by the instance lock and can be saved to and restored from a Bundle.
 * fetchNextPage starts a request only when the pager is not paused, not already fetching, not
 * clearing, and more pages remain. fetchCallback stores the rows, advances the cursor and releases
 * fetchFuture. clear cancels any fetch, wipes the session's rows on the executor and resets paging
 * state. pause cancels the in-flight fetch and blocks new ones until resume.
 */
package com.facebook.graphql.connection;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.cursor.provider.GraphCursorContentUriFormatter;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.visitor.GraphQLIdFindingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.inject.Assisted;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Handles paging through a GraphQL connection. It does not handle any UI,
 * it just takes care of fetching data from the server and putting it into a data source.
 *
 * @param <TRequest> The type representing the root object in the GraphQL query.
 * @param <TConnection> The type of the graph connection class.
 * @param <TNode> The type of the nodes in the graph connection.
 */
public class GraphConnectionPager<TRequest, TConnection, TNode> {
  private final static Class<?> logTag = GraphConnectionPager.class;

  /**
   * Keys the database rows and the notify URI; a saved Bundle is applied only if it holds this
   * same ID.
   */
  final String sessionId;
  /**
   * Null before the first page and after a successful clear; after each stored page it holds the
   * connection's end cursor, which is passed as is to createRequest.
   */
  @Nullable
  String nextCursor;
  /**
   * Starts true so the first fetch is allowed; set from the accessor after each stored page.
   */
  boolean hasNextPage = true;
  long nextSortKey = Integer.MAX_VALUE;
  
  private final Uri uri;
  private final ContentResolver contentResolver;
  final ConnectionRequestProvider<TRequest, TConnection> requestProvider;
  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;
  final GraphCursorDatabase cursorDatabase;
  final ConnectionAccessor<TConnection, TNode> accessor;

  /**
   * Non-null while a fetch owns the pager; the callback checks it to tell whether its result is
   * still wanted.
   */
  ListenableFuture<GraphQLResult<TRequest>> fetchFuture;
  /**
   * Non-null while a database clear runs, during which fetchNextPage refuses to start.
   */
  ListenableFuture<Void> clearFuture;

  /**
   * The three assisted arguments are null-checked and the notify URI is derived from the session
   * ID. savedState is applied last, so restored fields override the defaults.
   */
  @Inject
  public GraphConnectionPager(
      @Assisted ConnectionRequestProvider<TRequest, TConnection> requestProvider,
      @Assisted ConnectionAccessor<TConnection, TNode> accessor,
      @Assisted String sessionId,
      @Assisted @Nullable Bundle savedState,
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService,
      GraphCursorDatabase cursorDatabase,
      ContentResolver contentResolver,
      GraphCursorContentUriFormatter uriFormatter) {
    this.requestProvider = Preconditions.checkNotNull(requestProvider);
    this.accessor = Preconditions.checkNotNull(accessor);
    this.sessionId = Preconditions.checkNotNull(sessionId);
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
    this.cursorDatabase = cursorDatabase;
    this.contentResolver = contentResolver;
    this.uri = uriFormatter.format(sessionId);
    if (savedState != null) {
      restoreState(savedState);
    }
  }

  /**
   * Writes the four keys restoreState reads; the lock keeps the snapshot consistent with a
   * concurrent callback.
   */
  public final synchronized void saveState(Bundle outState) {
    outState.putString("session_id", sessionId);
    outState.putBoolean("has_next_page", hasNextPage);
    outState.putString("next_cursor", nextCursor);
    outState.putLong("next_sort_key", nextSortKey);
  }

  /**
   * A bundle without session_id is ignored entirely, and one with a different or null ID is
   * discarded. Each remaining key is read only if present, so missing keys keep their current
   * values.
   */
  private void restoreState(Bundle savedState) {
    if (savedState.containsKey("session_id")) {
      String storedSessionId = savedState.getString("session_id");
      if (!Objects.equal(sessionId, storedSessionId)) {
        BLog.warn(logTag, "Trying to restore state with a different session ID! Discarding old state.");
        return;
      }
      if (savedState.containsKey("has_next_page")) {
        this.hasNextPage = savedState.getBoolean("has_next_page");
      }
      if (savedState.containsKey("next_cursor")) {
        this.nextCursor = savedState.getString("next_cursor");
      }
      if (savedState.containsKey("next_sort_key")) {
        this.nextSortKey = savedState.getLong("next_sort_key");
      }
    }
  }

  /**
   * Returns null instead of a future when any guard fails; for example, a call made while a page
   * is in flight returns null. The returned future completes with null when the network fetch
   * completes. The database write happens separately in fetchCallback, so that completion does not
   * mean the rows are stored.
   */
  @Nullable
  public final synchronized ListenableFuture<Void> fetchNextPage() {
    if (paused || fetchFuture != null || clearFuture != null || !hasNextPage) {
      return null;
    }
    GraphQLRequest<TRequest> request = requestProvider.createRequest(nextCursor);
    request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY).prepare();
    this.fetchFuture = queryExecutor.execute(request);
    // The callback runs on executorService, so the database insert happens there.
    Futures.addCallback(fetchFuture, fetchCallback, executorService);
    return Futures.transform(fetchFuture, resultFunction, MoreExecutors.directExecutor());
  }

  private final FutureCallback<GraphQLResult<TRequest>> fetchCallback =
      new FutureCallback<GraphQLResult<TRequest>>() {
    @Override
    public void onSuccess(@Nullable GraphQLResult<TRequest> result) {
      // The finally releases fetchFuture even if handleResult throws, for example from a null node
      // or sort key, so later fetches are not blocked.
      try {
        handleResult(result);
      } finally {
        synchronized (GraphConnectionPager.this) {
          if (fetchFuture != null && fetchFuture.isDone()) {
            fetchFuture = null;
          }
        }
      }
    }

    private void handleResult(@Nullable GraphQLResult<TRequest> result) {
      synchronized (GraphConnectionPager.this) {
        // A fetch cancelled by pause or clear no longer owns fetchFuture, so its page is dropped.
        if (fetchFuture == null || !fetchFuture.isDone()) {
          return;
        }
      }
      TConnection pagingObject = requestProvider.getConnection(result.getData());
      final ImmutableList<?> list = accessor.getEdges(pagingObject);
      final TConnection getMorePagingData = pagingObject;
      final boolean useServerCursor = true;
      // The index starts at -1, so the first moveNext lands on edge 0; each getter reads the edge
      // at the current index.
      cursorDatabase.insert(sessionId, new GraphCursorDatabase.EntryIterator() {
        int index = -1;

        @Override
        public final boolean moveNext() {
          index++;
          return index < list.size();
        }

        @Override
        public final Flattenable getNode() {
          // A null node makes checkNotNull throw, which aborts this insert and leaves the paging
          // state unchanged.
          return (Flattenable) Preconditions.checkNotNull(accessor.getNode(list.get(index)));
        }

        @Override
        public final String getCursor() {
          if (useServerCursor) {
            return (String) Preconditions.checkNotNull(accessor.getSortKey(list.get(index)));
          }
          // Fall back to a locally generated, descending sort key.
          return StringUtil.format("%010d", nextSortKey--);
        }

        @Override
        @Nullable
        public final String getNextCursor() {
          // Only the last edge carries the end cursor: with 3 edges, index 2 returns it while
          // indexes 0 and 1 return null.
          if (index != list.size() - 1) {
            return null;
          }
          return accessor.getEndCursor(getMorePagingData);
        }

        @Override
        public final ImmutableSet<String> getIds() {
          Object item = list.get(index);
          // Edges that are not visitable models contribute no IDs.
          if (!(item instanceof GraphQLVisitableModel)) {
            return ImmutableSet.of();
          }

          GraphQLIdFindingVisitor visitor = new GraphQLIdFindingVisitor();
          visitor.visitModel((GraphQLVisitableModel) item);
          return ImmutableSet.copyOf(visitor.ids);
        }
      });

      // Rechecked after the insert because pause or clear may have taken ownership while rows were
      // being written. In that case the rows stay, but the cursor is not advanced and no
      // notification is sent.
      synchronized (GraphConnectionPager.this) {
        if (fetchFuture == null || !fetchFuture.isDone()) {
          return;
        }
        GraphConnectionPager.this.hasNextPage = accessor.hasNextPage(pagingObject);
        GraphConnectionPager.this.nextCursor = accessor.getEndCursor(pagingObject);
        GraphConnectionPager.this.fetchFuture = null;
      }
      // Called outside the lock so observers reacting to the change do not run while the pager is
      // held.
      notifyChanged();
    }

    @Override
    public void onFailure(Throwable t) {
      synchronized (GraphConnectionPager.this) {
        // A network error leaves hasNextPage and nextCursor untouched, so the next fetchNextPage
        // retries the same page.
        if (fetchFuture != null && fetchFuture.isDone()) {
          GraphConnectionPager.this.fetchFuture = null;
        }
      }
    }
  };

  /**
   * Discards the result, so callers learn only that the fetch completed or failed.
   */
  private final Function<GraphQLResult<TRequest>, Void> resultFunction =
      new Function<GraphQLResult<TRequest>, Void>() {
        public Void apply(final GraphQLResult<TRequest> result) {
          return null;
        }
      };

  /**
   * A cancelled future still reports through fetchCallback.onFailure, which leaves a newer,
   * unfinished fetchFuture in place.
   */
  private synchronized void cancelFetch() {
    if (fetchFuture != null) {
      fetchFuture.cancel(true);
    }
    this.fetchFuture = null;
  }
  
  /**
   * While clearFuture is set, fetchNextPage returns null. On success, paging restarts from a null
   * cursor and observers are notified. On failure, only clearFuture is released and the paging
   * fields keep their old values.
   */
  public final synchronized void clear() {
    cancelFetch();
    this.clearFuture = executorService.submit(new Callable<Void>() {
      @Override
      public Void call() {
        cursorDatabase.clear(sessionId);
        return null;
      }
    });
    Futures.addCallback(clearFuture, new FutureCallback<Void>() {
      @Override
      public void onSuccess(@Nullable Void result) {
        synchronized (GraphConnectionPager.this) {
          hasNextPage = true;
          nextCursor = null;
          nextSortKey = Integer.MAX_VALUE;
          clearFuture = null;
        }
        notifyChanged();
      }

      @Override
      public void onFailure(Throwable t) {
        synchronized (GraphConnectionPager.this) {
          clearFuture = null;
        }
      }
    }, executorService);
  }

  /**
   * Read and written under the instance lock like the other paging fields.
   */
  private boolean paused = false;  

  /**
   * The cancelled fetch's callback finds no owner and drops its page, so resuming and fetching
   * again requests the same cursor.
   */
  public final synchronized void pause() {
    paused = true;
    cancelFetch();
  }

  /**
   * Does not start a fetch; callers must call fetchNextPage again.
   */
  public final synchronized void resume() {
    paused = false;
  }

  final void notifyChanged() {
    // Passes no observer to exclude and false for syncToNetwork.
    contentResolver.notifyChange(uri, null, false);
  }
}
