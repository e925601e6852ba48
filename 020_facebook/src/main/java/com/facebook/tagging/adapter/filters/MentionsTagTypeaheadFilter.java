/*
 * Mention typeahead filter that searches pages only and gathers profiles from several sources. The
 * constructor turns off users, groups, events and apps, which leaves pages on by their default.
 * The first performFiltering call registers the main source, then the uberbar and GraphQL sources
 * when their flags allow, and the multi-source base does the querying. A candidate profile is kept
 * when any space-separated word of its lowercased display name starts with the query.
 */
package com.facebook.tagging.adapter.filters;

import android.widget.Filter;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.data.UberbarDataSource;
import com.facebook.tagging.graphql.data.GraphQLTaggingDataSource;
import com.facebook.tagging.graphql.data.IsFofTaggingEnabled;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class MentionsTagTypeaheadFilter extends MultiSourceTagTypeaheadFilter {
    private TaggingFeatureConfig featureConfig;
    @IsFofTaggingEnabled
    private Provider<TriState> fofTaggingEnabledProvider;
    private Provider<GraphQLTaggingDataSource> graphQLDataSourceProvider;
    private Provider<TagTypeaheadDataSource> mainDataSourceProvider;
    /**
     * False until the first filtering pass has registered the sources; it is never reset, so the
     * source set is fixed after that pass.
     */
    private boolean dataSourcesLoaded;
    private Provider<UberbarDataSource> uberbarDataSourceProvider;

    @Inject
    public MentionsTagTypeaheadFilter(AndroidThreadUtil threadUtil, TaggingFeatureConfig featureConfig, Provider<TagTypeaheadDataSource> mainDataSourceProvider, Provider<UberbarDataSource> uberbarDataSourceProvider, @IsFofTaggingEnabled Provider<TriState> fofTaggingEnabledProvider, Provider<GraphQLTaggingDataSource> graphQLDataSourceProvider) {
        super(threadUtil, featureConfig, mainDataSourceProvider);
        this.dataSourcesLoaded = false;
        this.mainDataSourceProvider = mainDataSourceProvider;
        this.uberbarDataSourceProvider = uberbarDataSourceProvider;
        this.featureConfig = featureConfig;
        this.fofTaggingEnabledProvider = fofTaggingEnabledProvider;
        this.graphQLDataSourceProvider = graphQLDataSourceProvider;
        setIncludeUsers(false);
        setIncludeGroups(false);
        setIncludeEvents(false);
        setIncludeApps(false);
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        // Data sources are resolved lazily on the first filtering pass
        if (!this.dataSourcesLoaded) {
            addDataSource(this.mainDataSourceProvider.get());
            if (this.featureConfig.isUberbarSourceEnabled()) {
                addDataSource((TagTypeaheadDataSource) this.uberbarDataSourceProvider.get());
            }
            // Only an explicit YES adds the GraphQL source; any other TriState value leaves it
            // out.
            if (TriState.YES.equals(this.fofTaggingEnabledProvider.get())) {
                addDataSource((TagTypeaheadDataSource) this.graphQLDataSourceProvider.get());
            }
            this.dataSourcesLoaded = true;
        }
        return super.performFiltering(constraint);
    }

    @Override
    protected boolean matchesProfile(TaggingProfile profile, String query) {
        // A null query throws here; an empty one lets every profile pass, subject only to the
        // result cap in filterProfiles.
        Preconditions.checkNotNull(query);
        if (Strings.isNullOrEmpty(query)) {
            return true;
        }
        // A profile with no name or an empty display name never matches a non-empty query.
        if (profile.getName() == null || profile.getName().getDisplayName().length() == 0) {
            return false;
        }
        // The query arrives already lowercased by filterProfiles; e.g. display name "Ann Lee"
        // splits into "ann" and "lee", so query "le" matches on the second word while "nn" matches
        // neither.
        for (String word : profile.getName().getDisplayName().toLowerCase(Locale.getDefault()).split(" ")) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the main provider and the GraphQL provider come from GraphQLTaggingDataSource here;
     * addDataSource skips a source already in the list, so an equal instance from both is
     * registered once.
     */
    private static MentionsTagTypeaheadFilter createInstance(InjectorLike injector) {
        return new MentionsTagTypeaheadFilter(DefaultAndroidThreadUtil.getInstance(injector), injector.getInstance(TaggingFeatureConfig.class), (Provider<TagTypeaheadDataSource>) (Provider) GraphQLTaggingDataSource.getProvider(injector), UberbarDataSource.getProvider(injector), injector.getProviderWithAnnotation(TriState.class, IsFofTaggingEnabled.class), GraphQLTaggingDataSource.getProvider(injector));
    }

    public static MentionsTagTypeaheadFilter createDefault(InjectorLike injector) {
        return createInstance(injector);
    }
}
