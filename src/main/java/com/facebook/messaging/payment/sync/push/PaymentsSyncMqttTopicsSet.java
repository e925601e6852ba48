package com.facebook.messaging.payment.sync.push;

import com.facebook.messaging.payment.sync.connection.PaymentsSyncConnectionHandler;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.facebook.push.mqtt.service.IProvideSubscribeTopics;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

/**
 * The MQTT topic on which the payments sync queue's payloads arrive; kept subscribed at all times
 * so that transfers reach the device while it is idle.
 */
public class PaymentsSyncMqttTopicsSet implements IProvideSubscribeTopics {

  @Inject
  public PaymentsSyncMqttTopicsSet() {
  }

  @Override
  public ImmutableMap<SubscribeTopic, SubscribeWhen> get() {
    return ImmutableMap.of(
        new SubscribeTopic(PaymentsSyncConnectionHandler.PAYMENTS_SYNC_TOPIC, 0),
        SubscribeWhen.SUBSCRIBE_ALWAYS);
  }
}
