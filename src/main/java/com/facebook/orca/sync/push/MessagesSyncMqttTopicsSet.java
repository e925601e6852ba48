package com.facebook.orca.sync.push;

import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.facebook.push.mqtt.service.IProvideSubscribeTopics;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * The MQTT topic on which the messages sync queue's payloads arrive; kept subscribed at all times
 * so that new messages reach the device while it is idle.
 */
public class MessagesSyncMqttTopicsSet implements IProvideSubscribeTopics {
  /** The topic that the messages sync queue is created on (MessagesSyncMqttPublisher). */
  public static final String MESSAGES_SYNC_TOPIC = "/t_ms";

  @Inject
  public MessagesSyncMqttTopicsSet() {
  }

  @Override
  public ImmutableMap<SubscribeTopic, SubscribeWhen> get() {
    return ImmutableMap.of(
        new SubscribeTopic(MESSAGES_SYNC_TOPIC, 0), SubscribeWhen.SUBSCRIBE_ALWAYS);
  }
}
