/*
 * Public mutable fields for a ModulesModel. Its builder constructor copies count and pageInfo
 * unchanged and replaces a null edges list with an empty ImmutableList.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder {
    public int count;
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> edges;
    @Nullable
    public GraphQLPageInfo pageInfo;
}
