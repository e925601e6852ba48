package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Which parts of a tray notification are painted, and the ARGB color they get.
 */
@Immutable
public class NotificationsPushInColorExperiment$Config {
  public final boolean colorTitle;
  public final boolean colorText;
  public final int color;

  public NotificationsPushInColorExperiment$Config(boolean colorTitle, boolean colorText, int color) {
    this.colorTitle = colorTitle;
    this.colorText = colorText;
    this.color = color;
  }
}
