/*
 * Finishes an in-memory bootstrap load. On success it builds the manager's index from the fetched
 * entity edges and stops the load timer. On failure it reports the error under
 * FETCH_DB_BOOTSTRAP_FAIL and marks the timer failed. Both paths then clear the manager's pending
 * load while holding the manager's monitor.
 */
package com.facebook.search.bootstrap.memory;

import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.common.errors.GraphSearchError;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Builds the index from the loaded entities, or reports the failure; either way the pending load
 * is cleared so a later initialize can load again.
 */
class InMemoryBootstrapManager$1 implements FutureCallback<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> {
  final InMemoryBootstrapManager manager;

  InMemoryBootstrapManager$1(InMemoryBootstrapManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onSuccess(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> entities) {
    // If buildIndex throws, the steps after it do not run, and neither does clearing the pending
    // load.
    manager.index.buildIndex(entities);
    manager.performanceLogger.onLoadSucceeded();
    synchronized (manager) {
      InMemoryBootstrapManager.clearPendingLoad(manager);
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    manager.errorReporter.report(GraphSearchError.FETCH_DB_BOOTSTRAP_FAIL, throwable);
    manager.performanceLogger.onLoadFailed();
    synchronized (manager) {
      InMemoryBootstrapManager.clearPendingLoad(manager);
    }
  }
}
