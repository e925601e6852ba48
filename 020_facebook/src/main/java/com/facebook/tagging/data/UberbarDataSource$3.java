/*
 * Listener handed to the bootstrap source by UberbarDataSource: it carries the chosen result types
 * and the caller's listener, and forwards each bootstrap result list to onBootstrapResults so the
 * network fetch can be decided.
 */
package com.facebook.tagging.data;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

import java.util.List;

class UberbarDataSource$3 implements TagTypeaheadDataSource$SourceResultsListener {
    final ImmutableList types;
    final TagTypeaheadDataSource$SourceResultsListener listener;
    final UberbarDataSource dataSource;

    UberbarDataSource$3(UberbarDataSource uberbarDataSource, ImmutableList immutableList, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
        this.dataSource = uberbarDataSource;
        this.types = immutableList;
        this.listener = sourceResultsListener;
    }

    @Override
    public void onResults(CharSequence charSequence, List<TaggingProfile> list) {
        this.dataSource.onBootstrapResults(charSequence, this.types, list, this.listener);
    }
}
