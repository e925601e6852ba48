/*
 * Callback for the full bootstrap fetch started by fetchBootstrap. On success it replaces the
 * database contents, records the fetch time in shared preferences, invalidates the in-memory id
 * index and asks for it to be reloaded. On failure it records an error, reports it and clears the
 * pending entities future. The manager's error field is what hasError and getErrorString read.
 */
package com.facebook.search.bootstrap.db;

import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.prefs.GraphSearchPrefKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

class DbBootstrapManager$5 implements FutureCallback<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> {
    final DbBootstrapManager manager;

    DbBootstrapManager$5(DbBootstrapManager dbBootstrapManager) {
        this.manager = dbBootstrapManager;
    }

    @Override
    public final void onSuccess(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> immutableList) {
        this.manager.performanceLogger.onFetchBootstrapSuccess();
        try {
            this.manager.insertHelper.insertBootstrap(immutableList);
        } catch (Exception e) {
            // The early return skips the timestamp write, so hasBootstrap and the refresh check in
            // initialize still see the previous fetch time, and a later initialize can fetch
            // again.
            this.manager.error = GraphSearchError.INSERT_DB_BOOTSTRAP_FAIL;
            this.manager.errorReporter.report(GraphSearchError.INSERT_DB_BOOTSTRAP_FAIL, e);
            this.manager.clearEntitiesFuture();
            return;
        }
        this.manager.performanceLogger.onInsertBootstrapSuccess();
        // The future is cleared before loadIndexIfNeeded runs. Both methods synchronize on the
        // manager.
        this.manager.clearEntitiesFuture();
        this.manager.sharedPreferences.edit().putLong(GraphSearchPrefKeys.BOOTSTRAP_LAST_FETCH_TIME, this.manager.clock.now()).commit();
        // The index is invalidated only after the new rows are committed and the timestamp is
        // stored. loadIndexIfNeeded then starts a fresh load when the index reports itself as not
        // loaded.
        this.manager.idIndex.invalidate();
        this.manager.performanceLogger.onBootstrapUpdated();
        this.manager.loadIndexIfNeeded();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.manager.error = GraphSearchError.FETCH_DB_BOOTSTRAP_PRE_FAIL;
        this.manager.errorReporter.report(GraphSearchError.FETCH_DB_BOOTSTRAP_FAIL, th);
        this.manager.clearEntitiesFuture();
        this.manager.performanceLogger.onFetchBootstrapFailure();
    }
}
