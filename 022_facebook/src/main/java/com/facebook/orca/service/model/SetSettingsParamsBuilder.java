/*
 * Mutable builder for SetSettingsParams with chained setters; build passes the builder to the
 * params constructor, which reads both values. Fields left unset stay false and null.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.threads.NotificationSetting;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class SetSettingsParamsBuilder {
  private boolean enabled;
  private NotificationSetting notificationSetting;

  public boolean isEnabled() {
    return enabled;
  }

  public SetSettingsParamsBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  public SetSettingsParamsBuilder setNotificationSetting(
      NotificationSetting notificationSetting) {
    this.notificationSetting = notificationSetting;
    return this;
  }

  public SetSettingsParams build() {
    return new SetSettingsParams(this);
  }
}
