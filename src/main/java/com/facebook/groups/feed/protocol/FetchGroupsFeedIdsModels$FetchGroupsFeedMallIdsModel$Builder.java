package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchGroupsFeedMallIdsModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$Builder {
  @Nullable
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel groupStories;
}
