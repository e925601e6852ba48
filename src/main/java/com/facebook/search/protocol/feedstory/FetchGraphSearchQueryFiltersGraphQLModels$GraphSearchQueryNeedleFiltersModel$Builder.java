package com.facebook.search.protocol.feedstory;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Field holder that GraphSearchQueryNeedleFiltersModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel$Builder {
    @Nullable
    public ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> needleFilters;
}
