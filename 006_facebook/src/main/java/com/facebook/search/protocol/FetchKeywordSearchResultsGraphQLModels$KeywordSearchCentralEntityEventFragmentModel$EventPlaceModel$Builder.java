/*
 * Mutable holder for an event place's nullable object type and name, both public fields left null
 * until assigned.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$Builder {
    @Nullable
    public GraphQLObjectType objectType;
    @Nullable
    public String name;
}
