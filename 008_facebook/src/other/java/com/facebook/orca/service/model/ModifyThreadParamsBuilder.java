/*
 * Collects the values for a ModifyThreadParams through chained setters and passes itself to the
 * ModifyThreadParams constructor in build(). The setters for name, media, notification setting and
 * customization also raise the matching "specified" flag. A field never set therefore stays
 * unspecified, while an explicit null counts as specified. The thread key and id setters have no
 * flag, and build() throws IllegalStateException unless one of them is non-null.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadCustomization;
import com.facebook.ui.media.attachments.MediaResource;

public class ModifyThreadParamsBuilder {
  /**
   * At least one of threadKey and threadId must be non-null by the time build() runs.
   */
  private ThreadKey threadKey;
  private String threadId;
  private boolean nameSpecified;
  private String name;
  private boolean mediaSpecified;
  private MediaResource media;
  private boolean notificationSpecified;
  private NotificationSetting notificationSetting;
  private boolean customizationSpecified;
  private ThreadCustomization threadCustomization;

  public final ThreadKey getThreadKey() {
    return threadKey;
  }

  public final ModifyThreadParamsBuilder setThreadKey(ThreadKey threadKey) {
    this.threadKey = threadKey;
    return this;
  }

  public final String getThreadId() {
    return threadId;
  }

  /**
   * Has no flag. A null id simply counts as absent in the check build() triggers.
   */
  public final ModifyThreadParamsBuilder setThreadId(String threadId) {
    this.threadId = threadId;
    return this;
  }

  public final boolean isNameSpecified() {
    return nameSpecified;
  }

  public final String getName() {
    return name;
  }

  /**
   * Raises nameSpecified even for null, which lets a caller ask for the name to be set to null. No
   * setter lowers a flag once it is raised.
   */
  public final ModifyThreadParamsBuilder setName(String name) {
    this.nameSpecified = true;
    this.name = name;
    return this;
  }

  public final boolean isMediaSpecified() {
    return mediaSpecified;
  }

  public final MediaResource getMedia() {
    return media;
  }

  /**
   * As with setName, calling this with null still marks media as specified.
   */
  public final ModifyThreadParamsBuilder setMedia(MediaResource media) {
    this.mediaSpecified = true;
    this.media = media;
    return this;
  }

  public final boolean isNotificationSpecified() {
    return notificationSpecified;
  }

  public final NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  /**
   * Marks the notification setting as specified whatever value is passed.
   */
  public final ModifyThreadParamsBuilder setNotificationSetting(NotificationSetting notificationSetting) {
    this.notificationSpecified = true;
    this.notificationSetting = notificationSetting;
    return this;
  }

  public final boolean isCustomizationSpecified() {
    return customizationSpecified;
  }

  public final ThreadCustomization getThreadCustomization() {
    return threadCustomization;
  }

  /**
   * Marks the customization as specified whatever value is passed.
   */
  public final ModifyThreadParamsBuilder setThreadCustomization(ThreadCustomization threadCustomization) {
    this.customizationSpecified = true;
    this.threadCustomization = threadCustomization;
    return this;
  }

  /**
   * The constructor copies each value, so setters called later on this builder do not change
   * params already built. The builder can be reused to build more.
   */
  public final ModifyThreadParams build() {
    return new ModifyThreadParams(this);
  }
}
