package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that QueryTitleModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel$Builder {
    @Nullable
    public String text;
}
