/*
 * Callback for an entity fetch started by fetchEntities. It logs the network success, writes the
 * returned edges into the database, and then clears the shared entities future so that the next
 * bootstrap fetch or entity fetch can begin. The tag built by fetchEntities labels every
 * performance event for this request.
 */
package com.facebook.search.bootstrap.db;

import android.database.sqlite.SQLiteException;

import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.common.errors.GraphSearchError;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

class DbBootstrapManager$3 implements FutureCallback<ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges>> {
    final String tag;
    final DbBootstrapManager manager;

    DbBootstrapManager$3(DbBootstrapManager dbBootstrapManager, String tag) {
        this.manager = dbBootstrapManager;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> immutableList) {
        // The fetch succeeded here even if the insert below fails, so fetch success is logged
        // first.
        this.manager.performanceLogger.onFetchEntitiesSuccess(this.tag);
        try {
            this.manager.insertHelper.insertEntities(immutableList);
            this.manager.performanceLogger.onInsertEntitiesSuccess(this.tag);
        } catch (SQLiteException e) {
            this.manager.performanceLogger.onFetchEntitiesFailure(this.tag);
        }
        // This runs after the try/catch, so the future is cleared whether or not the SQLite insert
        // succeeded.
        this.manager.clearEntitiesFuture();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.manager.errorReporter.report(GraphSearchError.FETCH_DB_BOOTSTRAP_FAIL, th);
        this.manager.clearEntitiesFuture();
        this.manager.performanceLogger.onFetchEntitiesFailure(this.tag);
    }
}
