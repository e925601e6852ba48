package com.facebook.push.mqtt.receiver;

import com.facebook.common.hardware.FbWakeLockManager;
import com.facebook.common.hardware.WakeLockHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handle acquisition and releasing of wakelocks in a central location.
 */
@Singleton
public class MqttReceiverWakeLockHolder extends WakeLockHolder {

  /**
   * Passes the tag "MQTT" to the WakeLockHolder base.
   */
  @Inject
  public MqttReceiverWakeLockHolder(FbWakeLockManager wakeLockManager) {
    super(wakeLockManager, "MQTT");
  }
}
