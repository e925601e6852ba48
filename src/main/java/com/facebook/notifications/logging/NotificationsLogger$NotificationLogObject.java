package com.facebook.notifications.logging;

import com.google.common.base.MoreObjects;

import javax.annotation.Nullable;

/**
 * What the events of one tray notification are logged with: its id, type, story and the tray tag
 * it is shown under.
 */
public class NotificationsLogger$NotificationLogObject {
  private final long notificationId;
  @Nullable private final String type;
  @Nullable private final String storyId;
  @Nullable private String notificationTag;
  private boolean imageAttached;

  public NotificationsLogger$NotificationLogObject(
      long notificationId,
      @Nullable String type,
      @Nullable String storyId,
      @Nullable String notificationTag) {
    this.notificationId = notificationId;
    this.type = type;
    this.storyId = storyId;
    this.notificationTag = notificationTag;
  }

  public long getNotificationId() {
    return notificationId;
  }

  @Nullable
  public String getType() {
    return type;
  }

  @Nullable
  public String getStoryId() {
    return storyId;
  }

  /** The tag the notification is posted to the tray with, or null for none. */
  @Nullable
  public String getNotificationTag() {
    return notificationTag;
  }

  public void setNotificationTag(@Nullable String notificationTag) {
    this.notificationTag = notificationTag;
  }

  /** The notification shows a picture fetched for it. */
  public void markImageAttached() {
    this.imageAttached = true;
  }

  public boolean isImageAttached() {
    return imageAttached;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("notificationId", notificationId)
        .add("type", type)
        .add("storyId", storyId)
        .add("notificationTag", notificationTag)
        .add("imageAttached", imageAttached)
        .toString();
  }
}
