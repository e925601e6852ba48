package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that GraphSearchFilterValueFragmentModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$Builder {
    @Nullable
    public String value;
    @Nullable
    public String text;
    public boolean isSelected;
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel valueObject;
}
