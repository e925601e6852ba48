/*
 * Holds one public, nullable node field, which EdgesModel's builder constructor copies across
 * unchanged, null included.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$Builder {
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel node;
}
