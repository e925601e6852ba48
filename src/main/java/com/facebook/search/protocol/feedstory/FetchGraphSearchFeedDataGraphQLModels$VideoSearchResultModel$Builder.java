package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that VideoSearchResultModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$Builder {
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel results;
}
