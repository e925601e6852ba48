/*
 * Starts a notifications sync whenever an MQTT message arrives on the sync topic that
 * NotificationsMqttTopicsSet subscribes to. Messages on any other topic are ignored.
 */
package com.facebook.notifications.mqtt;

import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.notifications.util.NotificationsUtils$SyncSource;
import com.facebook.notifications.util.NotificationsUtils$SyncType;
import com.facebook.push.mqtt.receiver.MqttPushHandler;

import javax.inject.Inject;

/**
 * A message on the notifications topic means the viewer has new notifications: they are synced.
 */
public class NotificationsMqttPushHandler implements MqttPushHandler {
  private final NotificationsUtils notificationsUtils;

  @Inject
  public NotificationsMqttPushHandler(NotificationsUtils notificationsUtils) {
    this.notificationsUtils = notificationsUtils;
  }

  @Override
  public void onMessage(String topic, byte[] payload) {
    // The payload is never read, because arrival on this topic alone triggers the sync.
    if (NotificationsMqttTopicsSet.NOTIFICATIONS_SYNC_TOPIC.equals(topic)) {
      // The sync is requested as a new-notifications sync whose source is PUSH.
      notificationsUtils.syncNotifications(
          null, NotificationsUtils$SyncType.NEW_NOTIFICATIONS, NotificationsUtils$SyncSource.PUSH);
    }
  }
}
