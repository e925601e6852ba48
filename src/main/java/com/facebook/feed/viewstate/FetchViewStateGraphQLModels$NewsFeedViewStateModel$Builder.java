package com.facebook.feed.viewstate;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NewsFeedViewStateModel} constructor. Every field starts at its default.
 */
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$Builder {
  @Nullable
  public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel newsFeed;
}
