package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPinnedPostModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$Builder {
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel groupPinnedStories;
}
