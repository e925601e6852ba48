/*
 * Builds a new KeepaliveInterval from the injector's MqttConfigManager each time get is called.
 */
package com.facebook.push.mqtt.keepalive;

import com.facebook.inject.AbstractProvider;
import com.facebook.push.mqtt.config.MqttConfigManager;

public final class KeepaliveIntervalAutoProvider extends AbstractProvider<KeepaliveInterval> {
  @Override
  public KeepaliveInterval get() {
    return new KeepaliveInterval(
        getInstance(MqttConfigManager.class));
  }
}
