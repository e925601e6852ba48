/*
 * Callback for the database lookup in BootstrapTagTypeaheadDataSource: it keeps the listener and
 * the query that started the lookup, so a successful entity list is converted to tagging profiles
 * labelled "db_bootstrap" and reported against that same query.
 */
package com.facebook.tagging.data;

import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class BootstrapTagTypeaheadDataSource$1 implements FutureCallback<List<EntityDbModel>> {
    final TagTypeaheadDataSource$SourceResultsListener listener;
    final CharSequence query;
    final BootstrapTagTypeaheadDataSource dataSource;

    BootstrapTagTypeaheadDataSource$1(BootstrapTagTypeaheadDataSource bootstrapTagTypeaheadDataSource, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener, CharSequence charSequence) {
        this.dataSource = bootstrapTagTypeaheadDataSource;
        this.listener = sourceResultsListener;
        this.query = charSequence;
    }

    @Override
    public void onSuccess(List<EntityDbModel> list) {
        this.listener.onResults(this.query, this.dataSource.taggingProfiles.fromEntityDbModels(list, "db_bootstrap", false));
    }

    /**
     * A failed lookup calls nothing, so the listener receives no results from the database for
     * this query.
     */
    @Override
    public void onFailure(Throwable th) {
    }
}
