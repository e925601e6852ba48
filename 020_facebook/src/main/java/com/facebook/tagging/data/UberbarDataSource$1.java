/*
 * Network task submitted by UberbarDataSource to its executor: it runs the uberbar fetch method
 * with the prepared parameters and returns the result list.
 */
package com.facebook.tagging.data;

import com.facebook.ipc.data.uberbar.UberbarResult;
import com.facebook.uberbar.api.FetchUberbarResultParams;

import java.util.List;
import java.util.concurrent.Callable;

class UberbarDataSource$1 implements Callable {
    final FetchUberbarResultParams params;
    final UberbarDataSource dataSource;

    UberbarDataSource$1(UberbarDataSource uberbarDataSource, FetchUberbarResultParams fetchUberbarResultParams) {
        this.dataSource = uberbarDataSource;
        this.params = fetchUberbarResultParams;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return fetchResults();
    }

    public List<UberbarResult> fetchResults() throws Exception {
        // Runs on the executor thread; any exception from the runner propagates and fails the
        // returned future.
        return (List) this.dataSource.methodRunner.run(this.dataSource.fetchUberbarResultMethod, this.params);
    }
}
