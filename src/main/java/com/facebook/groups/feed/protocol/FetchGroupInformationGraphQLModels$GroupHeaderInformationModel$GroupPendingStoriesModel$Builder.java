package com.facebook.groups.feed.protocol;

/**
 * Mutable holder passed to the {@code GroupPendingStoriesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel$Builder {
  public int count;
}
