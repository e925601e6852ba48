/*
 * Single-query typeahead filter that lazily obtains a primary source from its provider, can merge
 * in an extra source, and drops results whose query is no longer current. Each source's raw
 * profiles go through filterProfiles, which lowercases the query, keeps the profiles accepted by
 * the matchesProfile hook and stops at the configured maximum. The include flags go with every
 * source fetch. setQuery must be called with the query text before results for it can be
 * published.
 */
package com.facebook.tagging.adapter.filters;

import android.widget.Filter;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.graphql.data.GraphQLTaggingDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TagTypeaheadFilter extends BaseTagTypeaheadFilter {
    private AndroidThreadUtil threadUtil;
    private Provider<TagTypeaheadDataSource> dataSourceProvider;
    private TagTypeaheadDataSource dataSource;
    private TagTypeaheadDataSource extraDataSource;
    /**
     * Set by setQuery and cleared by clearQuery; publishResults compares against it to drop stale
     * batches.
     */
    private CharSequence currentQuery;
    private String queryContext;
    private TaggingFeatureConfig featureConfig;
    /**
     * Every kind defaults to included; subclasses switch some off.
     */
    protected boolean includeEvents = true;
    protected boolean includeApps = true;
    protected boolean includeGroups = true;
    protected boolean includePages = true;
    protected boolean includeUsers = true;

    @Inject
    public TagTypeaheadFilter(AndroidThreadUtil threadUtil, TaggingFeatureConfig featureConfig, Provider<TagTypeaheadDataSource> dataSourceProvider) {
        this.featureConfig = featureConfig;
        this.threadUtil = threadUtil;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public TagTypeaheadFilter setIncludeUsers(boolean value) {
        this.includeUsers = value;
        return this;
    }

    public TagTypeaheadFilter setIncludePages(boolean value) {
        this.includePages = value;
        return this;
    }

    public TagTypeaheadFilter setIncludeGroups(boolean value) {
        this.includeGroups = value;
        return this;
    }

    public TagTypeaheadFilter setIncludeEvents(boolean value) {
        this.includeEvents = value;
        return this;
    }

    public TagTypeaheadFilter setIncludeApps(boolean value) {
        this.includeApps = value;
        return this;
    }

    public void setExtraDataSource(TagTypeaheadDataSource extraDataSource) {
        this.extraDataSource = extraDataSource;
    }

    /**
     * The next performFiltering call takes a fresh source from the provider.
     */
    public void clearPrimaryDataSource() {
        this.dataSource = null;
    }

    /**
     * Default hook accepts every profile; subclasses override it to match by name.
     */
    protected boolean matchesProfile(TaggingProfile profile, String query) {
        return true;
    }

    protected List<TaggingProfile> filterProfiles(CharSequence query, List<TaggingProfile> profiles) {
        int maxResultsCount;
        // Lowercased with the default locale, so overrides of matchesProfile receive a lowercase
        // query; stays null when query is null.
        String queryStr = query != null ? query.toString().toLowerCase(Locale.getDefault()) : null;
        if (this.featureConfig != null) {
            maxResultsCount = this.featureConfig.getMaxResults();
        } else {
            maxResultsCount = -1;
        }
        List<TaggingProfile> filteredProfiles = Lists.newArrayList();
        for (TaggingProfile profile : profiles) {
            if (matchesProfile(profile, queryStr)) {
                filteredProfiles.add(profile);
                // A negative limit means no limit
                if (maxResultsCount >= 0 && filteredProfiles.size() >= maxResultsCount) {
                    // With a limit of 3 and ten matches the loop stops after the third; a limit of
                    // 0 still keeps the first match, since the check runs after the add.
                    break;
                }
            }
        }
        return filteredProfiles;
    }

    protected List<TaggingProfile> fetchProfiles(CharSequence constraint, TagTypeaheadDataSource datasource) {
        return filterProfiles(constraint, datasource.getResults(constraint, this.includeUsers, this.includePages, this.includeGroups, this.includeEvents, this.includeApps));
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        this.threadUtil.assertNotOnUiThread();
        // A null constraint throws NullPointerException before any source is touched.
        Preconditions.checkNotNull(constraint);
        if (this.dataSource == null) {
            this.dataSource = this.dataSourceProvider.get();
        }
        List<TaggingProfile> profiles = fetchProfiles(constraint, this.dataSource);
        if (this.extraDataSource != null) {
            // filterProfiles returns a new list, so the extra source's profiles can be appended to
            // it; each source is capped separately before TaggingProfile.removeDuplicates merges
            // them.
            profiles.addAll(fetchProfiles(constraint, this.extraDataSource));
        }
        List<TaggingProfile> results = TaggingProfile.removeDuplicates(profiles);
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = results;
        filterResults.count = results.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Only results for the query that is still current get published
        if (this.currentQuery != null && this.currentQuery.toString().equals(constraint)) {
            // The comparison uses String.equals, which is true only when constraint is itself a
            // String with equal characters; after clearQuery nothing is published.
            super.publishResults(constraint, results);
        }
    }

    public void clearQuery() {
        this.currentQuery = null;
        this.queryContext = null;
    }

    public void setQuery(CharSequence currentQuery, String queryContext) {
        this.currentQuery = currentQuery;
        this.queryContext = queryContext;
    }

    /**
     * Passed to async sources with each query.
     */
    protected String getQueryContext() {
        return this.queryContext;
    }

    /**
     * Wires the GraphQL source provider as the primary source.
     */
    private static TagTypeaheadFilter createDefault(InjectorLike injector) {
        return new TagTypeaheadFilter(DefaultAndroidThreadUtil.getInstance(injector), injector.getInstance(TaggingFeatureConfig.class), (Provider<TagTypeaheadDataSource>) (Provider) GraphQLTaggingDataSource.getProvider(injector));
    }

    public static TagTypeaheadFilter getInstance(InjectorLike injector) {
        return createDefault(injector);
    }
}
