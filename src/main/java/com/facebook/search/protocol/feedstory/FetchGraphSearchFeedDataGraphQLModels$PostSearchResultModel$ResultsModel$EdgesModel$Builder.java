package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLStory;
import javax.annotation.Nullable;

/**
 * Field holder that EdgesModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel$Builder {
    @Nullable
    public String sortKey;
    @Nullable
    public String cursor;
    @Nullable
    public GraphQLStory node;
    @Nullable
    public GraphQLGraphSearchResultDecoration resultDecoration;
    @Nullable
    public String trackingToken;
}
