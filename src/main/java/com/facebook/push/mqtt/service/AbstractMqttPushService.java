package com.facebook.push.mqtt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.facebook.mqtt.messages.MqttQOSLevel;

import javax.annotation.Nullable;

/**
 * The base of the app's MQTT push service: the service that keeps the connection to the MQTT
 * server and publishes for the app's processes. A client in the service's process binds to it
 * (MqttPushServiceClientManager) and gets a {@link LocalBinder}, through which it publishes.
 * PersistedServiceRunningState keeps whether each such service is running.
 */
public abstract class AbstractMqttPushService extends Service {

  private final IBinder binder = new LocalBinder();

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  /**
   * Publishes the payload on the topic at the given level. Returns the message id, or -1 when it
   * could not be sent; the listener (if any) is told when the server acknowledged it or it failed.
   */
  public abstract int publish(
      String topic,
      byte[] payload,
      MqttQOSLevel qosLevel,
      @Nullable MqttPushServiceClient.MqttPublishListener publishListener);

  /**
   * What a client in the service's own process is given when it binds.
   */
  public class LocalBinder extends Binder {
    public AbstractMqttPushService getService() {
      return AbstractMqttPushService.this;
    }
  }
}
