/*
 * Creates a new NotificationsMqttTopicsSet on every get; the class takes no dependencies.
 */
package com.facebook.notifications.mqtt;

import com.facebook.inject.AbstractProvider;

public final class NotificationsMqttTopicsSetAutoProvider
    extends AbstractProvider<NotificationsMqttTopicsSet> {
  @Override
  public NotificationsMqttTopicsSet get() {
    return new NotificationsMqttTopicsSet();
  }
}
