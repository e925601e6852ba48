package com.facebook.search.protocol.feedstory;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Field holder that FilterValuesModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel$Builder {
    @Nullable
    public ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> nodes;
}
