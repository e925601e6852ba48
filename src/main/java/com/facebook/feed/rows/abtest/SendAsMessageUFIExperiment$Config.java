package com.facebook.feed.rows.abtest;

import com.facebook.messaging.util.MessengerAppUtils;

/**
 * The experiment values read once when the config is made. The messenger app check runs on each
 * isEnabled call, so installing or updating the app takes effect at once.
 */
public class SendAsMessageUFIExperiment$Config {
  private final boolean useStackedDesign;
  public final boolean showSendButton;
  private final String minVersion;
  private final MessengerAppUtils messengerAppUtils;

  SendAsMessageUFIExperiment$Config(
      boolean useStackedDesign,
      boolean showSendButton,
      String minVersion,
      MessengerAppUtils messengerAppUtils) {
    this.useStackedDesign = useStackedDesign;
    this.showSendButton = showSendButton;
    this.minVersion = minVersion;
    this.messengerAppUtils = messengerAppUtils;
  }

  /**
   * The stacked footer with a send button, for users whose messenger app is at least minVersion.
   */
  public final boolean isEnabled() {
    return useStackedDesign && messengerAppUtils.isVersionAtLeast(minVersion);
  }
}
