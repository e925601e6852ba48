package com.facebook.push.mqtt.ipc;

import android.os.IInterface;

/**
 * Receives the messages published on the topics it subscribed to. The service keys listeners by
 * their binder, so one that dies takes its subscriptions with it.
 */
public interface MqttPublishArrivedListener extends IInterface {
  void messageArrived(String topicName, byte[] payload);
}
