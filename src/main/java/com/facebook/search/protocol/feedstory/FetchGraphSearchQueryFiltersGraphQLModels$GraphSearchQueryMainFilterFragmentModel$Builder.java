package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that GraphSearchQueryMainFilterFragmentModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel$Builder {
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel mainFilter;
}
