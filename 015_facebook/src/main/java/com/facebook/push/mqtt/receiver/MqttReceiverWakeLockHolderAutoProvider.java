/*
 * Builds a new MqttReceiverWakeLockHolder from the injector's FbWakeLockManager on each get call.
 */
package com.facebook.push.mqtt.receiver;

import com.facebook.common.hardware.FbWakeLockManager;
import com.facebook.inject.AbstractProvider;

public final class MqttReceiverWakeLockHolderAutoProvider
    extends AbstractProvider<MqttReceiverWakeLockHolder> {
  @Override
  public MqttReceiverWakeLockHolder get() {
    return new MqttReceiverWakeLockHolder(
        getInstance(FbWakeLockManager.class));
  }
}
