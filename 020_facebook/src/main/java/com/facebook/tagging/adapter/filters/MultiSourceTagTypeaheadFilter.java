/*
 * Fans one query out to the registered sources. Each synchronous source is fetched and filtered in
 * turn on the filtering thread, while async sources get this object as their callback. Every batch
 * reaches the UI thread through postResults, which asserts that it is called off the UI thread,
 * and then passes the parent's current-query check.
 */
package com.facebook.tagging.adapter.filters;

import android.widget.Filter;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.data.TagTypeaheadDataSource$SourceResultsListener;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Queries every registered source off the UI thread. Results from synchronous sources are posted
 * as one batch, and each async source posts its own batch later through onResults.
 */
public class MultiSourceTagTypeaheadFilter extends TagTypeaheadFilter implements TagTypeaheadDataSource$SourceResultsListener {
    /**
     * Sources in registration order; addDataSource keeps out equal duplicates.
     */
    private final ArrayList<TagTypeaheadDataSource> dataSources;
    private final AndroidThreadUtil threadUtil;

    @Inject
    public MultiSourceTagTypeaheadFilter(AndroidThreadUtil threadUtil, TaggingFeatureConfig featureConfig, Provider<TagTypeaheadDataSource> dataSourceProvider) {
        super(threadUtil, featureConfig, dataSourceProvider);
        this.threadUtil = threadUtil;
        this.dataSources = Lists.newArrayList();
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        this.threadUtil.assertNotOnUiThread();
        ImmutableList.Builder<TaggingProfile> listBuilder = new ImmutableList.Builder<>();
        for (TagTypeaheadDataSource datasource : this.dataSources) {
            // Asynchronous sources report back through onResults
            if (datasource.isAsync()) {
                datasource.getResultsAsync(constraint, getQueryContext(), this.includeUsers, this.includePages, this.includeGroups, this.includeEvents, this.includeApps, this);
            } else {
                // The result cap applies per source, so with a cap of 5 and two sync sources that
                // each match 10 profiles the batch holds 10; no duplicate removal is done across
                // sources.
                listBuilder.addAll(fetchProfiles(constraint, datasource));
            }
        }
        postResults(constraint, listBuilder.build());
        // Returning null makes the framework's own publish call a no-op, since publishResults
        // ignores null; results travel only through postResults.
        return null;
    }

    public void postResults(final CharSequence constraint, List<TaggingProfile> results) {
        this.threadUtil.assertNotOnUiThread();
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = results;
        filterResults.count = results.size();
        this.threadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MultiSourceTagTypeaheadFilter.this.publishResults(constraint, filterResults);
            }
        });
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
        this.threadUtil.assertOnUiThread();
        if (filterResults != null) {
            super.publishResults(constraint, filterResults);
        }
    }

    public void addDataSource(TagTypeaheadDataSource dataSource) {
        if (!this.dataSources.contains(dataSource)) {
            this.dataSources.add(dataSource);
        }
    }

    @Override
    public void onResults(CharSequence constraint, List<TaggingProfile> results) {
        // Async sources must call back off the UI thread, because postResults asserts it; their
        // raw results are matched and capped the same way as sync ones.
        postResults(constraint, filterProfiles(constraint, results));
    }
}
