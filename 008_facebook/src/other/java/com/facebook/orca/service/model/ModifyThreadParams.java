/*
 * Carries an immutable request to change a message thread: which thread, plus an optional new
 * name, media, notification setting and customization. Each optional value has a paired
 * "specified" flag, so a null value set on purpose can be told apart from a value never set.
 * Instances are made by ModifyThreadParamsBuilder or rebuilt from a Parcel through CREATOR.
 * writeToParcel writes the fields in the exact order the Parcel constructor reads them back.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadCustomization;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ModifyThreadParams implements Parcelable {
  /**
   * Android's Parcelable contract looks up this static field to recreate instances and arrays from
   * a Parcel.
   */
  public static final Parcelable.Creator<ModifyThreadParams> CREATOR = new Parcelable.Creator<ModifyThreadParams>() {
    @Override
    public ModifyThreadParams createFromParcel(Parcel source) {
      return new ModifyThreadParams(source);
    }

    @Override
    public ModifyThreadParams[] newArray(int size) {
      return new ModifyThreadParams[size];
    }
  };

  private final ThreadKey threadKey;
  private final String threadId;
  /**
   * True whenever the builder's setName was called, even with null. Read this flag rather than
   * testing name for null.
   */
  private final boolean nameSpecified;
  private final String name;
  private final boolean mediaSpecified;
  private final MediaResource media;
  private final boolean notificationSpecified;
  private final NotificationSetting notificationSetting;
  private final boolean customizationSpecified;
  private final ThreadCustomization threadCustomization;

  /**
   * Package-private, so instances come from the builder. checkState throws IllegalStateException
   * when both the thread key and the thread id are null.
   */
  ModifyThreadParams(ModifyThreadParamsBuilder builder) {
    Preconditions.checkState(
        builder.getThreadKey() != null
        || builder.getThreadId() != null,
        "thread id/key/idRefQuery must be specified"
    );

    this.threadKey = builder.getThreadKey();
    this.threadId = builder.getThreadId();
    this.nameSpecified = builder.isNameSpecified();
    this.name = builder.getName();
    this.mediaSpecified = builder.isMediaSpecified();
    this.media = builder.getMedia();
    this.notificationSpecified = builder.isNotificationSpecified();
    this.notificationSetting = builder.getNotificationSetting();
    this.customizationSpecified = builder.isCustomizationSpecified();
    this.threadCustomization = builder.getThreadCustomization();
  }

  /**
   * Does not repeat the key-or-id check. Reads must follow the write order in writeToParcel, and
   * each int is turned back into a boolean by comparing it with zero.
   */
  private ModifyThreadParams(Parcel parcel) {
    this.threadKey = parcel.readParcelable(ThreadKey.class.getClassLoader());
    this.threadId = parcel.readString();
    this.nameSpecified = parcel.readInt()!=0;
    this.name = parcel.readString();
    this.mediaSpecified = parcel.readInt()!=0;
    this.media = parcel.readParcelable(MediaResource.class.getClassLoader());
    this.notificationSpecified = parcel.readInt()!=0;
    this.notificationSetting = parcel.readParcelable(NotificationSetting.class.getClassLoader());
    this.customizationSpecified = parcel.readInt()!=0;
    this.threadCustomization = parcel.readParcelable(ThreadCustomization.class.getClassLoader());
  }

  public final ThreadKey getThreadKey() {
    return threadKey;
  }

  public final String getThreadId() {
    return threadId;
  }

  public final boolean isNameSpecified() {
    return nameSpecified;
  }

  public final String getName() {
    return name;
  }

  public final boolean isMediaSpecified() {
    return mediaSpecified;
  }

  public final MediaResource getMedia() {
    return media;
  }

  public final boolean isNotificationSpecified() {
    return notificationSpecified;
  }

  public final NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  public final boolean isCustomizationSpecified() {
    return customizationSpecified;
  }

  public final ThreadCustomization getThreadCustomization() {
    return threadCustomization;
  }

  // Prefers the thread key; falls back to the raw thread id.
  public final String getThreadIdentifier() {
    // When a key is present, the result is the text form of its getId(), and threadId is ignored
    // even if set. Without a key, threadId is returned as is.
    return threadKey == null ? threadId : String.valueOf(threadKey.getId());
  }

  @Override
  public int describeContents() {
    // Zero declares no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Changing this order or adding a field requires the same change in the Parcel constructor, or
    // fields will be read into the wrong slots.
    parcel.writeParcelable(threadKey, i);
    parcel.writeString(threadId);
    // Booleans are stored as 1 or 0. The reader turns any non-zero value back into true.
    parcel.writeInt(nameSpecified?1:0);
    parcel.writeString(name);
    parcel.writeInt(mediaSpecified?1:0);
    parcel.writeParcelable(media, i);
    parcel.writeInt(notificationSpecified?1:0);
    parcel.writeParcelable(notificationSetting, i);
    parcel.writeInt(customizationSpecified?1:0);
    parcel.writeParcelable(threadCustomization, i);
  }
}
