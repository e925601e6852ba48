package com.facebook.groups.feed.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPinnedStoriesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$Builder {
  @Nullable
  public ImmutableList<FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel> nodes;
}
