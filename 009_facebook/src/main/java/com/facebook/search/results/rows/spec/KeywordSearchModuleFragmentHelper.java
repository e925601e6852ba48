/*
 * Converts the module fragments of a keyword search response into feed units, optionally inserting
 * post-section header rows between them. Each fragment is validated and then offered to the
 * injected module specifications until one produces units. buildFeedUnitsWithHeaders also records
 * the last fragment that produced units. Header choice therefore depends on fragments from earlier
 * calls until reset clears that record.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.common.build.BuildConstants;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;
import com.facebook.search.results.rows.model.SearchResultsNoFeedPostsUnit;
import com.facebook.search.results.rows.model.SearchResultsPostHeaderUnit;
import com.google.common.collect.ImmutableList;

import java.util.Set;

import javax.inject.Inject;

public class KeywordSearchModuleFragmentHelper {
    private final Set<ModuleSpecification> moduleSpecifications;
    /**
     * The last fragment that produced units in buildFeedUnitsWithHeaders. Null means no such
     * fragment has been seen since construction or reset.
     */
    private FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment lastFragment = null;
    private final UnsupportedModuleSpecification unsupportedModuleSpecification;

    @Inject
    public KeywordSearchModuleFragmentHelper(UnsupportedModuleSpecification unsupportedModuleSpecification, Set<ModuleSpecification> moduleSpecifications) {
        this.unsupportedModuleSpecification = unsupportedModuleSpecification;
        this.moduleSpecifications = moduleSpecifications;
    }

    public static KeywordSearchModuleFragmentHelper getInstance(InjectorLike injectorLike) {
        // Returns a new helper on every call, so lastFragment is never shared between callers.
        return createInstance(injectorLike);
    }

    private static void validate(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment) {
        // A null fragment or null results throws GraphSearchException, which stops either build
        // method at the first malformed module.
        if (fragment == null)
            throw new GraphSearchException(GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "modules.edges.node was null");
        if (fragment.getResults() == null)
            throw new GraphSearchException(GraphSearchError.FETCH_KEYWORD_SEARCH_RESULT_DATA_FAIL, "modules.edges.node.results was null");
    }

    private static KeywordSearchModuleFragmentHelper createInstance(InjectorLike injectorLike) {
        return new KeywordSearchModuleFragmentHelper(UnsupportedModuleSpecification.getInstance(injectorLike), STATICDI_MULTIBIND_PROVIDER$ModuleSpecification.buildSpecifications(injectorLike));
    }

    private ImmutableList<? extends FeedUnit> getModuleUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment) {
        ImmutableList units;
        // The first specification with a non-empty result wins, in the set's iteration order;
        // later specifications are not consulted.
        for (ModuleSpecification specification : moduleSpecifications) {
            units = specification.createFeedUnits(fragment);
            if (!units.isEmpty())
                return units;
        }
        // A fragment that no specification handles yields the unsupported module only in debug
        // builds. Release builds yield no units for it.
        if (BuildConstants.isDebugBuild())
            units = unsupportedModuleSpecification.createFeedUnits(fragment);
        else
            units = ImmutableList.of();
        return units;
    }

    private ImmutableList<? extends FeedUnit> getHeaderUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment, String query) {
        // Applies only to fragments whose first display style is STORIES. The display styles must
        // be non-empty, or get(0) throws.
        if (fragment.getDisplayStyles().get(0) == GraphQLGraphSearchResultsDisplayStyle.STORIES) {
            // Consecutive fragments with the same role share one header. For example, two
            // FEED_POSTS fragments in a row produce a single post header.
            if ((lastFragment != null) && (lastFragment.getRole().equals(fragment.getRole())))
                return ImmutableList.of();
            if (fragment.getRole().equals(GraphQLGraphSearchResultRole.FEED_POSTS))
                return ImmutableList.of(new SearchResultsPostHeaderUnit(GraphQLGraphSearchResultRole.FEED_POSTS));
            // A PUBLIC_POSTS fragment with no preceding FEED_POSTS fragment gets a no-feed-posts
            // row for the query before its header.
            if ((fragment.getRole().equals(GraphQLGraphSearchResultRole.PUBLIC_POSTS)) && ((lastFragment == null) || (!lastFragment.getRole().equals(GraphQLGraphSearchResultRole.FEED_POSTS))))
                return ImmutableList.of(new SearchResultsNoFeedPostsUnit(query), new SearchResultsPostHeaderUnit(GraphQLGraphSearchResultRole.PUBLIC_POSTS));
            // Reached only when lastFragment is non-null with role FEED_POSTS, since the previous
            // branch took every other PUBLIC_POSTS case. For FEED_POSTS, FEED_POSTS, PUBLIC_POSTS
            // the output is: post header, feed units, feed units, end-of-posts row with the feed
            // fragment's see-more query, public header, public units.
            if ((fragment.getRole().equals(GraphQLGraphSearchResultRole.PUBLIC_POSTS)) && (lastFragment.getRole().equals(GraphQLGraphSearchResultRole.FEED_POSTS)))
                return ImmutableList.of(new SearchResultsEndOfPostsUnit(lastFragment.getSeeMoreQuery(), null), new SearchResultsPostHeaderUnit(GraphQLGraphSearchResultRole.PUBLIC_POSTS));
        }
        return ImmutableList.of();
    }

    public final ImmutableList<FeedUnit> buildFeedUnits(ImmutableList<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment> fragments) {
        // Has no header logic and leaves lastFragment untouched.
        ImmutableList.Builder builder = ImmutableList.builder();
        for (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment : fragments) {
            validate(fragment);
            ImmutableList<? extends FeedUnit> units = getModuleUnits(fragment);
            if (!units.isEmpty())
                builder.addAll(units);
        }
        return builder.build();
    }

    public final ImmutableList<FeedUnit> buildFeedUnitsWithHeaders(ImmutableList<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment> fragments, String query) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment fragment : fragments) {
            validate(fragment);
            ImmutableList<? extends FeedUnit> units = getModuleUnits(fragment);
            if (!units.isEmpty()) {
                // Headers come before the fragment's units. A fragment with no units neither gets
                // headers nor updates lastFragment.
                builder.addAll(getHeaderUnits(fragment, query));
                builder.addAll(units);
                lastFragment = fragment;
            }
        }
        return builder.build();
    }

    public final void reset() {
        // Makes the next buildFeedUnitsWithHeaders call treat its first fragment as having no
        // predecessor.
        lastFragment = null;
    }
}
