package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupOwnerAuthoredPostModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$Builder {
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStories;
}
