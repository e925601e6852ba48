/*
 * Mutable holder for a module result edge's external URI, cursor, about-information model, result
 * decoration model and graph node; every field is public and stays null until it is set.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.model.GraphQLNode;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$Builder {
    @Nullable
    public String externalUri;

    @Nullable
    public String cursor;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel aboutInformation;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel resultDecoration;
    @Nullable
    public GraphQLNode node;
}
