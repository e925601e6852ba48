/*
 * Holds the shared keepalive interval, which KeepaliveManager reads as seconds. It is seeded from
 * the MQTT config's persistent background value and later changed through setInterval; get and
 * setInterval synchronize on the instance.
 */
package com.facebook.push.mqtt.keepalive;

import com.facebook.push.mqtt.config.MqttConfigManager;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Stores the requested keepalive interval synchronously.
 */
@Singleton
public class KeepaliveInterval implements Provider<Integer> {
  private final MqttConfigManager configManager;
  private int interval;

  @Inject
  public KeepaliveInterval(MqttConfigManager configManager) {
    this.configManager = configManager;
    // Initialize the default value from config.
    this.interval = configManager.getConfig().mBackgroundKeepaliveIntervalPersistent;
  }

  /** {@inheritDoc} */
  @Override
  public synchronized Integer get() {
    return interval;
  }

  /**
   * Returns true only on an actual change: with a current value of 60, a new value of 60 gives
   * false and leaves the value alone.
   */
  public synchronized boolean setInterval(int newInterval) {
    if (this.interval != newInterval) {
      this.interval = newInterval;
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return Integer.toString(interval);
  }
}
