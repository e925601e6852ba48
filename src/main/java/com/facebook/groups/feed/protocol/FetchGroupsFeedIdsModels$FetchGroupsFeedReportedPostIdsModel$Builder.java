package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchGroupsFeedReportedPostIdsModel} constructor. Every field starts at its default.
 */
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$Builder {
  @Nullable
  public FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel groupReportedStories;
}
