package com.facebook.graphql.executor;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.google.common.util.concurrent.FutureCallback;

/**
 * A model the caller holds, kept up to date with the writes the executor applies to its id. Each
 * write that changes it is handed to the callback; while paused, only the latest change waits and
 * is handed over on resume.
 */
public class GraphQLUpdateSubscription<T> {
  private final String id;
  private final FutureCallback<GraphQLResult<T>> callback;
  private GraphQLResult<T> result;
  private boolean paused;
  private boolean changedWhilePaused;

  GraphQLUpdateSubscription(
      String id, GraphQLResult<T> seed, FutureCallback<GraphQLResult<T>> callback) {
    this.id = id;
    this.result = seed;
    this.callback = callback;
  }

  public String getId() {
    return id;
  }

  /** Applies a write's visitor to the held model; a change goes to the callback. */
  @SuppressWarnings("unchecked")
  void apply(CacheVisitor visitor) {
    GraphQLResult<T> changed;
    synchronized (this) {
      Object data = result.getData();
      Object visited = visitor.visit(data);
      if (visited == data) {
        return;
      }
      result = new GraphQLResult<T>(
          (T) visited,
          DataFreshnessResult.FROM_CACHE_UP_TO_DATE,
          System.currentTimeMillis(),
          result.getQueryNames(),
          result.getIds());
      if (paused) {
        changedWhilePaused = true;
        return;
      }
      changed = result;
    }
    callback.onSuccess(changed);
  }

  public synchronized void pause() {
    paused = true;
  }

  public void resume() {
    GraphQLResult<T> changed = null;
    synchronized (this) {
      paused = false;
      if (changedWhilePaused) {
        changedWhilePaused = false;
        changed = result;
      }
    }
    if (changed != null) {
      callback.onSuccess(changed);
    }
  }
}
