package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that ProfilePictureModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel$Builder {
    @Nullable
    public String uri;
}
