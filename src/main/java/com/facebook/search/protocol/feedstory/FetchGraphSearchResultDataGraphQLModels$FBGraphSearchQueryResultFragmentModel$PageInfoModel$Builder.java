package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that PageInfoModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel$Builder {
    public boolean hasNextPage;
    @Nullable
    public String endCursor;
}
