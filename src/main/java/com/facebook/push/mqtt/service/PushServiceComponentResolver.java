package com.facebook.push.mqtt.service;

import android.content.ComponentName;

import javax.annotation.Nullable;

/**
 * Names the MQTT push service that this app's clients start and bind to.
 */
public interface PushServiceComponentResolver {
  /**
   * The service's component, or null when the app has none.
   */
  @Nullable
  ComponentName getPushServiceComponent();
}
