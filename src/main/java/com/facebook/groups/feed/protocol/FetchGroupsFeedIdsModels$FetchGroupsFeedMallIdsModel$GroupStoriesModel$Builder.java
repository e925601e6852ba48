package com.facebook.groups.feed.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupStoriesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$Builder {
  @Nullable
  public ImmutableList<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel> nodes;
}
