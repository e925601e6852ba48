package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that OverallStarRatingModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel$Builder {
    public double value;
    public int scale;
}
