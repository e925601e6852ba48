package com.facebook.push.mqtt.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives MQTT publish broadcasts and hands each to MqttReceiver, holding a wake lock until the
 * service completes the intent.
 */
public class MqttBroadcastReceiver extends WakefulBroadcastReceiver {
  static final String ACTION_MQTT_PUBLISH_ARRIVED =
      "com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED";

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!ACTION_MQTT_PUBLISH_ARRIVED.equals(intent.getAction())) {
      return;
    }
    Intent serviceIntent = new Intent(intent).setClass(context, MqttReceiver.class);
    startWakefulService(context, serviceIntent);
  }
}
