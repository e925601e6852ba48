package com.facebook.groups.feed.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPinnedStoriesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$Builder {
  public int count;
  @Nullable
  public ImmutableList<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel> nodes;
}
