package com.facebook.push.mqtt.service;

import android.content.Context;
import android.content.ServiceConnection;

import com.facebook.mqtt.messages.MqttQOSLevel;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Charsets;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * One binding of a client to the MQTT push service, given out by MqttPushServiceClientManager.
 * The caller releases it when done; that unbinds.
 */
public class MqttPushServiceClient {

  /**
   * Told whether a publish reached the server.
   */
  public interface MqttPublishListener {
    void onSuccess();

    void onFailure();
  }

  private final Context context;
  private final ServiceConnection serviceConnection;
  private final AbstractMqttPushService service;
  private final AtomicBoolean released = new AtomicBoolean();

  MqttPushServiceClient(
      Context context, ServiceConnection serviceConnection, AbstractMqttPushService service) {
    this.context = context;
    this.serviceConnection = serviceConnection;
    this.service = service;
  }

  /**
   * Publishes the JSON message (as UTF-8 text) on the topic. Returns the message id, -1 when the
   * service could not send it.
   */
  public int publish(
      String topic,
      JsonNode message,
      MqttQOSLevel qosLevel,
      @Nullable MqttPublishListener publishListener) {
    byte[] payload = message.toString().getBytes(Charsets.UTF_8);
    return service.publish(topic, payload, qosLevel, publishListener);
  }

  /**
   * Unbinds from the service; later calls do nothing.
   */
  public void release() {
    if (released.compareAndSet(false, true)) {
      context.unbindService(serviceConnection);
    }
  }
}
