package com.facebook.notifications.mqtt;

import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.facebook.push.mqtt.service.IProvideSubscribeTopics;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * The MQTT topic the server tells of new notifications on; kept subscribed while the device is
 * in use.
 */
public class NotificationsMqttTopicsSet implements IProvideSubscribeTopics {
  public static final String NOTIFICATIONS_SYNC_TOPIC = "/notifications_sync";

  @Inject
  public NotificationsMqttTopicsSet() {
  }

  @Override
  public ImmutableMap<SubscribeTopic, SubscribeWhen> get() {
    return ImmutableMap.of(
        new SubscribeTopic(NOTIFICATIONS_SYNC_TOPIC, 0), SubscribeWhen.SUBSCRIBE_ON_DEVICE_USE);
  }
}
