/*
 * Carries eight public, nullable fields set directly by callers: identifier and query strings, a
 * title model and a modules model. The class has no methods and does no checks.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String sessionId;
    @Nullable
    public String queryFunction;

    @Nullable
    public String queryId;
    @Nullable
    public String queryName;
    @Nullable
    public String queryType;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel queryTitle;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel modules;
}
