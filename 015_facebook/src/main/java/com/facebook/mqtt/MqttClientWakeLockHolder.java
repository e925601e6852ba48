/*
 * Supplies the MQTT client with a singleton wake lock holder built on the shared wake lock
 * manager.
 */
package com.facebook.mqtt;

import com.facebook.common.hardware.FbWakeLockManager;
import com.facebook.common.hardware.WakeLockHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MqttClientWakeLockHolder extends WakeLockHolder {
  @Inject
  public MqttClientWakeLockHolder(FbWakeLockManager fbWakeLockManager) {
    super(fbWakeLockManager, "MqttClient");
  }
}
