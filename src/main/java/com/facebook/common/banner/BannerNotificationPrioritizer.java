package com.facebook.common.banner;

/**
 * Ranks a screen's banner notifications: when several want to show, the one with the highest
 * priority is shown.
 */
public interface BannerNotificationPrioritizer {
  int getPriority(Class<? extends BannerNotification> notificationClass);
}
