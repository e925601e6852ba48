package com.facebook.orca.sync.push;

import com.facebook.push.mqtt.receiver.MqttPushHandler;

import javax.inject.Inject;

/**
 * A publish on the messages sync topic carries a payload of the messages sync queue: it goes to
 * the messages sync push handler.
 */
public class MessagesSyncMqttPushHandler implements MqttPushHandler {
  private final MessagesSyncPushHandler messagesSyncPushHandler;

  @Inject
  public MessagesSyncMqttPushHandler(MessagesSyncPushHandler messagesSyncPushHandler) {
    this.messagesSyncPushHandler = messagesSyncPushHandler;
  }

  @Override
  public void onMessage(String topic, byte[] payload) {
    if (MessagesSyncMqttTopicsSet.MESSAGES_SYNC_TOPIC.equals(topic)) {
      messagesSyncPushHandler.handlePush(payload);
    }
  }
}
