package com.facebook.messaging.payment.sync.push;

import com.facebook.messaging.payment.sync.connection.PaymentsSyncConnectionHandler;
import com.facebook.push.mqtt.receiver.MqttPushHandler;

import javax.inject.Inject;

/**
 * A publish on the payments sync topic carries a payload of the payments sync queue: it goes to
 * the payments sync push handler.
 */
public class PaymentsSyncMqttPushHandler implements MqttPushHandler {
  private final PaymentsSyncPushHandler paymentsSyncPushHandler;

  @Inject
  public PaymentsSyncMqttPushHandler(PaymentsSyncPushHandler paymentsSyncPushHandler) {
    this.paymentsSyncPushHandler = paymentsSyncPushHandler;
  }

  @Override
  public void onMessage(String topic, byte[] payload) {
    if (PaymentsSyncConnectionHandler.PAYMENTS_SYNC_TOPIC.equals(topic)) {
      paymentsSyncPushHandler.handlePush(payload);
    }
  }
}
