package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchGroupsFeedOwnerAuthoredPostIdsModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$Builder {
  @Nullable
  public FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStories;
}
