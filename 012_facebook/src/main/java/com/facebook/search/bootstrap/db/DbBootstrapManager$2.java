/*
 * Callback for the index load that loadIndexIfNeeded starts. On success it installs the loaded
 * prefix tree into the id index. On either outcome it clears the pending index future, so a later
 * loadIndexIfNeeded can start another load.
 */
package com.facebook.search.bootstrap.db;

import com.facebook.search.bootstrap.memory.CachingPrefixTreeMap;
import com.facebook.search.common.errors.GraphSearchError;
import com.google.common.util.concurrent.FutureCallback;

class DbBootstrapManager$2 implements FutureCallback<CachingPrefixTreeMap<Integer>> {
    final DbBootstrapManager manager;

    DbBootstrapManager$2(DbBootstrapManager dbBootstrapManager) {
        this.manager = dbBootstrapManager;
    }

    @Override
    public final void onSuccess(CachingPrefixTreeMap<Integer> cachingPrefixTreeMap) {
        // The index is set before the future is cleared, so a concurrent loadIndexIfNeeded sees
        // either a pending future or a loaded index.
        this.manager.idIndex.setIndex(cachingPrefixTreeMap);
        this.manager.clearIndexFuture();
        this.manager.performanceLogger.onLoadIndexSuccess();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.manager.errorReporter.report(GraphSearchError.LOAD_DB_BOOTSTRAP_INDEX_FAIL, th);
        this.manager.clearIndexFuture();
        this.manager.performanceLogger.onLoadIndexFailure();
    }
}
