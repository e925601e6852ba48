/*
 * Registers this receiver with the app's LocalBroadcastManager for the MQTT publish-arrived action
 * once init runs; before that it receives nothing. Message handling is inherited from
 * MqttBroadcastReceiver.
 */
package com.facebook.push.mqtt.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.common.init.INeedInit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A receiver of locally broadcasted Mqtt publishes.
 *
 */
@Singleton
public class LocalMqttBroadcastReceiver extends MqttBroadcastReceiver implements INeedInit {
  private final Context appContext;

  @Inject
  public LocalMqttBroadcastReceiver(Context appContext){
    this.appContext = appContext;
  }

  @Override
  public void init() {
    IntentFilter intentFilter =
        new IntentFilter("com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED");
    // Local registration means only broadcasts sent through LocalBroadcastManager within this
    // process reach it.
    LocalBroadcastManager.getInstance(appContext).registerReceiver(this, intentFilter);
  }
}
