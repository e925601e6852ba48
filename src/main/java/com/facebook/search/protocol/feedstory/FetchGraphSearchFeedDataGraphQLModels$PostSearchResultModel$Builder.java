package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that PostSearchResultModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$Builder {
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel results;
}
