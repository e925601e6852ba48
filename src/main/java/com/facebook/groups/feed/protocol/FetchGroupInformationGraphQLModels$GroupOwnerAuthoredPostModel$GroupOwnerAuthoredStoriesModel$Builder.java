package com.facebook.groups.feed.protocol;

/**
 * Mutable holder passed to the {@code GroupOwnerAuthoredStoriesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel$Builder {
  public int count;
}
