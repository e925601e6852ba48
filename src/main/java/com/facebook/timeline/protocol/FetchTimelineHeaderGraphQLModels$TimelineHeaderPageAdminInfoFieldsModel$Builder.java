package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderPageAdminInfoFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$Builder {
  public boolean mobilePushNotificationsEnabled;
  public boolean canAnyonePost;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel allScheduledPosts;
}
