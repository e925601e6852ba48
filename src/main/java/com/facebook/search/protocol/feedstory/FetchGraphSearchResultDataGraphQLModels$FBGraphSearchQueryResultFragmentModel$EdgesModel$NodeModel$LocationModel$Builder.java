package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that LocationModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel$Builder {
    public double latitude;
    public double longitude;
}
