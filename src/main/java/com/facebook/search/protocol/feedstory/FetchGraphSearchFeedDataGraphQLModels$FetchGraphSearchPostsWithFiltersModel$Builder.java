package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that FetchGraphSearchPostsWithFiltersModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$Builder {
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel filteredQuery;
}
