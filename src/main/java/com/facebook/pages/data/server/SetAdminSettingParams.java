/*
 * Carries a setting name and a value as two public final strings, parceled as setting then value.
 */
package com.facebook.pages.data.server;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Pages Manager admin setting to store: its name and its new value.
 */
public class SetAdminSettingParams implements Parcelable {
  public static final Parcelable.Creator<SetAdminSettingParams> CREATOR =
      new Parcelable.Creator<SetAdminSettingParams>() {
        @Override
        public SetAdminSettingParams createFromParcel(Parcel source) {
          // Both reads are strings, so reordering them here or in writeToParcel would silently
          // swap name and value rather than fail; Java evaluates arguments left to right.
          return new SetAdminSettingParams(source.readString(), source.readString());
        }

        @Override
        public SetAdminSettingParams[] newArray(int size) {
          return new SetAdminSettingParams[size];
        }
      };

  /**
   * Callers read these fields directly; there are no getters.
   */
  public final String setting;
  public final String value;

  public SetAdminSettingParams(String setting, String value) {
    this.setting = setting;
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(setting);
    dest.writeString(value);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
