package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchGroupsFeedPendingPostIdsModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$Builder {
  @Nullable
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel groupPendingStories;
}
