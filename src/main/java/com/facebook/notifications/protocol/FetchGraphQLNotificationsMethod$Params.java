package com.facebook.notifications.protocol;

import com.facebook.notifications.util.NotificationsUtils$SyncSource;

import javax.annotation.Nullable;

/**
 * Whose notifications to fetch, from after which kept one (null: the newest ones), and why.
 */
public class FetchGraphQLNotificationsMethod$Params {
  public final String viewerId;
  @Nullable public final String newestCursor;
  public final NotificationsUtils$SyncSource syncSource;

  public FetchGraphQLNotificationsMethod$Params(
      String viewerId, @Nullable String newestCursor, NotificationsUtils$SyncSource syncSource) {
    this.viewerId = viewerId;
    this.newestCursor = newestCursor;
    this.syncSource = syncSource;
  }
}
