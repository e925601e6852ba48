/*
 * Parcelable settings request with an enabled flag and a NotificationSetting. It is built from
 * SetSettingsParamsBuilder, whose two values are copied at build time, or read from a Parcel in
 * the order writeToParcel writes them: the flag as an int, then the setting.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.NotificationSetting;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SetSettingsParams implements Parcelable {
  private boolean enabled;
  private NotificationSetting notificationSetting;

  SetSettingsParams(SetSettingsParamsBuilder builder) {
    enabled = builder.isEnabled();
    notificationSetting = builder.getNotificationSetting();
  }

  private SetSettingsParams(Parcel in) {
    // The flag is parceled as 1 or 0, and any nonzero int reads back as true.
    enabled = in.readInt() != 0;
    // readParcelable needs NotificationSetting's class loader to find the type it rebuilds.
    notificationSetting = in.readParcelable(NotificationSetting.class.getClassLoader());
  }

  public boolean isEnabled() {
    return enabled;
  }

  public NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(enabled ? 1 : 0);
    out.writeParcelable(notificationSetting, flags);
  }

  public static final Parcelable.Creator<SetSettingsParams> CREATOR =
      new Parcelable.Creator<SetSettingsParams>() {
        @Override
        public SetSettingsParams createFromParcel(Parcel in) {
          return new SetSettingsParams(in);
        }

        @Override
        public SetSettingsParams[] newArray(int size) {
          return new SetSettingsParams[size];
        }
      };
}
