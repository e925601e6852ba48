/*
 * Builds a NotificationsMqttPushHandler on each get, taking its NotificationsUtils from the
 * injector, so every call returns a new handler.
 */
package com.facebook.notifications.mqtt;

import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.util.NotificationsUtils;

public final class NotificationsMqttPushHandlerAutoProvider
    extends AbstractProvider<NotificationsMqttPushHandler> {
  @Override
  public NotificationsMqttPushHandler get() {
    return new NotificationsMqttPushHandler(getInstance(NotificationsUtils.class));
  }
}
