package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import javax.annotation.Nullable;

/**
 * Field holder that NodeModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public GraphQLStory creationStory;
}
