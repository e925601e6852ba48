package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that MessageModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel$Builder {
    @Nullable
    public String text;
}
