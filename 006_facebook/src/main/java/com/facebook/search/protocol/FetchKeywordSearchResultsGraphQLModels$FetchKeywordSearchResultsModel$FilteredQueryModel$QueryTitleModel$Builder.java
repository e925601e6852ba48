/*
 * Holds one public, nullable text field, set directly by callers.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$Builder {
    @Nullable
    public String text;
}
