package com.facebook.orca.notify;

/**
 * Which actions message notifications offer: mute, like, and after how many notifications of a
 * thread mute is offered.
 */
public class NotificationActionExperiment$Config {
  private static final NotificationActionExperiment$Config DEFAULT =
      new NotificationActionExperiment$Config(true, true, 3);

  public final boolean isMuteEnabled;
  public final boolean isLikeEnabled;
  public final int muteThreshold;

  public NotificationActionExperiment$Config(boolean isMuteEnabled, boolean isLikeEnabled, int muteThreshold) {
    this.isMuteEnabled = isMuteEnabled;
    this.isLikeEnabled = isLikeEnabled;
    this.muteThreshold = muteThreshold;
  }

  /**
   * The config outside the experiment: mute and like on, mute offered from the third
   * notification.
   */
  public static NotificationActionExperiment$Config getDefault() {
    return DEFAULT;
  }
}
