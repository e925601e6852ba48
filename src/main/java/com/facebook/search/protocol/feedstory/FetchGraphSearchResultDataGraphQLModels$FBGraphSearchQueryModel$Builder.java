package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that FBGraphSearchQueryModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$Builder {
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel filteredQuery;
}
