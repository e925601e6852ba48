/*
 * Holds one public, nullable filteredQuery field and no methods, so callers set the value
 * directly.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$Builder {
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel filteredQuery;
}
