/*
 * Callback for the uberbar network fetch: a successful result list is converted to tagging
 * profiles labelled "uberbar" and reported to the listener against the query that started the
 * fetch.
 */
package com.facebook.tagging.data;

import com.facebook.ipc.data.uberbar.UberbarResult;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class UberbarDataSource$2 implements FutureCallback<List<UberbarResult>> {
    final TagTypeaheadDataSource$SourceResultsListener listener;
    final CharSequence query;
    final UberbarDataSource dataSource;

    UberbarDataSource$2(UberbarDataSource uberbarDataSource, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener, CharSequence charSequence) {
        this.dataSource = uberbarDataSource;
        this.listener = sourceResultsListener;
        this.query = charSequence;
    }

    @Override
    public void onSuccess(List<UberbarResult> list) {
        this.listener.onResults(this.query, this.dataSource.taggingProfiles.fromUberbarResults(list, "uberbar", false));
    }

    /**
     * A failed fetch calls nothing, so after the bootstrap results no network results are reported
     * for that query.
     */
    @Override
    public void onFailure(Throwable th) {
    }
}
