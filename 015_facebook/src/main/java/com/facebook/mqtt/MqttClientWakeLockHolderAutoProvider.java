/*
 * Builds the MQTT client wake lock holder for the injector, taking the wake lock manager from it.
 */
package com.facebook.mqtt;

import com.facebook.common.hardware.FbWakeLockManager;
import com.facebook.inject.AbstractProvider;

public final class MqttClientWakeLockHolderAutoProvider extends AbstractProvider<MqttClientWakeLockHolder> {
  @Override
  public MqttClientWakeLockHolder get() {
    return new MqttClientWakeLockHolder(getInstance(FbWakeLockManager.class));
  }
}
