package com.facebook.orca.notify;

import com.facebook.messaging.model.threads.NotificationSetting;

import java.util.Date;

/**
 * One choice of the mute dialog: its label, the phrase that picks it by voice reply, and the
 * setting it stores.
 */
class MuteNotificationHelper$MuteOption {
  final String label;
  final String voiceReplyLabel;
  final NotificationSetting setting;

  MuteNotificationHelper$MuteOption(String label, String voiceReplyLabel, NotificationSetting setting) {
    this.label = label;
    this.voiceReplyLabel = voiceReplyLabel;
    this.setting = setting;
  }

  /**
   * Mutes until the given time; the setting keeps it to the second.
   */
  MuteNotificationHelper$MuteOption(String label, String voiceReplyLabel, Date mutedUntil) {
    this(label, voiceReplyLabel, NotificationSetting.fromPrefValue(mutedUntil.getTime() / 1000L));
  }

  @Override
  public String toString() {
    return label;
  }
}
