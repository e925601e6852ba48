package com.facebook.search.protocol.feedstory;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Field holder that GraphSearchQueryTopFiltersModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel$Builder {
    @Nullable
    public ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> topFilters;
}
