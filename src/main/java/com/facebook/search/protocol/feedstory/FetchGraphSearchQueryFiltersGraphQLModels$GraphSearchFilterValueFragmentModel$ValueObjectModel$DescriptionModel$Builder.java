package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that DescriptionModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel$Builder {
    @Nullable
    public String text;
}
