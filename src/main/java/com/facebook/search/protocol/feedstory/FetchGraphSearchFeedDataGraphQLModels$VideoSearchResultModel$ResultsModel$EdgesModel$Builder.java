package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that EdgesModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$Builder {
    @Nullable
    public String sortKey;
    @Nullable
    public String cursor;
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel node;
    @Nullable
    public String trackingToken;
}
