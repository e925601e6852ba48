package com.facebook.notifications.protocol;

/**
 * One notification setting of the viewer and its new value.
 */
public class NotificationsChangeSettingsMethod$Params {
  public final String settingName;
  public final String settingValue;

  public NotificationsChangeSettingsMethod$Params(String settingName, String settingValue) {
    this.settingName = settingName;
    this.settingValue = settingValue;
  }
}
