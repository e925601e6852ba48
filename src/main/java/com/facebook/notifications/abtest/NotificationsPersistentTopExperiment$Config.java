package com.facebook.notifications.abtest;

import com.facebook.notifications.model.SystemTrayNotification$NotificationType;
import com.google.common.collect.ImmutableSet;

import javax.annotation.concurrent.Immutable;

/**
 * Whether tray notifications may stay on top, and which types stay in the tray (persistent) or
 * are shown on top.
 */
@Immutable
public class NotificationsPersistentTopExperiment$Config {
  public final boolean isNotificationAvailableTop;
  public final ImmutableSet<SystemTrayNotification$NotificationType> persistentTypes;
  public final ImmutableSet<SystemTrayNotification$NotificationType> topTypes;

  public NotificationsPersistentTopExperiment$Config(
      boolean isNotificationAvailableTop,
      ImmutableSet<SystemTrayNotification$NotificationType> persistentTypes,
      ImmutableSet<SystemTrayNotification$NotificationType> topTypes) {
    this.isNotificationAvailableTop = isNotificationAvailableTop;
    this.persistentTypes = persistentTypes;
    this.topTypes = topTypes;
  }

  /** A config with nothing kept or put on top. */
  public NotificationsPersistentTopExperiment$Config(boolean isNotificationAvailableTop) {
    this(isNotificationAvailableTop,
        ImmutableSet.<SystemTrayNotification$NotificationType>of(),
        ImmutableSet.<SystemTrayNotification$NotificationType>of());
  }
}
