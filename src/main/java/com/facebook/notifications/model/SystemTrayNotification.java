package com.facebook.notifications.model;

import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * A notification pushed to the device to be shown in the system tray, as read from the push's
 * JSON: its text, the link it opens, the server time it was sent, its type, the story it is about
 * and how it alerts the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemTrayNotification {

  /** Each type by the lower-case name the server and the experiments give it. */
  public static final ImmutableMap<String, SystemTrayNotification$NotificationType> TYPE_BY_NAME;

  static {
    ImmutableMap.Builder<String, SystemTrayNotification$NotificationType> builder =
        ImmutableMap.builder();
    for (SystemTrayNotification$NotificationType type :
        SystemTrayNotification$NotificationType.values()) {
      builder.put(type.name().toLowerCase(Locale.US), type);
    }
    TYPE_BY_NAME = builder.build();
  }

  @JsonProperty("message") public String mMessage;
  @Nullable @JsonProperty("href") public String mHref;
  /** Seconds since the epoch at which the server sent the notification. */
  @JsonProperty("time") public long mServerUtcSecs;
  @Nullable @JsonProperty("type") public String mType;
  @JsonProperty("notif_id") public long mNotificationId;
  @Nullable @JsonProperty("story_id") public String mStoryId;
  @Nullable @JsonProperty("tray_tag") public String mSystemTrayTag;
  @Nullable @JsonProperty("extra_data") public String mExtraData;
  @JsonProperty("vibrate") public boolean mVibrate = true;
  @JsonProperty("sound") public boolean mSound = true;
  @JsonProperty("lights") public boolean mLights = true;

  @Nullable private NotificationsLogger$NotificationLogObject logObject;

  public SystemTrayNotification$NotificationType getType() {
    SystemTrayNotification$NotificationType type =
        mType == null ? null : TYPE_BY_NAME.get(mType.toLowerCase(Locale.US));
    return type == null ? SystemTrayNotification$NotificationType.UNKNOWN : type;
  }

  public Optional<String> getStoryId() {
    return Optional.fromNullable(mStoryId);
  }

  public Optional<String> getSystemTrayTag() {
    return Optional.fromNullable(mSystemTrayTag);
  }

  public Optional<String> getExtraData() {
    return Optional.fromNullable(mExtraData);
  }

  public boolean shouldVibrate() {
    return mVibrate;
  }

  public boolean shouldPlaySound() {
    return mSound;
  }

  public boolean shouldShowLights() {
    return mLights;
  }

  /**
   * The record the notification's events are logged with; one for the notification's life, so a
   * tag set on it stays for later events.
   */
  public synchronized NotificationsLogger$NotificationLogObject getLogObject() {
    if (logObject == null) {
      logObject = new NotificationsLogger$NotificationLogObject(
          mNotificationId, getType().toString(), mStoryId, mSystemTrayTag);
    }
    return logObject;
  }
}
