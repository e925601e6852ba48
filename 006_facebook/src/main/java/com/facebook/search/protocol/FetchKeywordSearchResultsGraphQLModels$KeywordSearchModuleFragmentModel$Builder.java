/*
 * Mutable holder with public fields for a module's title, header text, display count, role,
 * display styles, results, see-more query and live conversation config; unset object fields stay
 * null.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$Builder {
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel liveConversationConfig;
    /**
     * An ImmutableList, so a list once set cannot be changed through this reference, though the
     * field itself can be replaced.
     */
    @Nullable
    public ImmutableList<GraphQLGraphSearchResultsDisplayStyle> resultsDisplayStyles;
    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    public int displayCount;
    @Nullable
    public GraphQLGraphSearchResultRole role;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel seeMoreQuery;
    @Nullable
    public String headerText;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel results;
    @Nullable
    public String title;
}
