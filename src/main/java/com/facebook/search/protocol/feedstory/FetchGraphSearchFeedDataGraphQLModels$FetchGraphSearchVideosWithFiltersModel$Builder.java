package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that FetchGraphSearchVideosWithFiltersModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$Builder {
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$FilteredQueryModel filteredQuery;
}
