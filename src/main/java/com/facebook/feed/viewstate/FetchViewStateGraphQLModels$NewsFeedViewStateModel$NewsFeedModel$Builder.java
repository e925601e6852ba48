package com.facebook.feed.viewstate;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NewsFeedModel} constructor. Every field starts at its default.
 */
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$Builder {
  @Nullable
  public ImmutableList<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> edges;
}
