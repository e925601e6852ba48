/*
 * Adds one long, muteUntil, to the freshness and client time that BaseResult keeps, and appends
 * that long to BaseResult's parcel format.
 */
package com.facebook.pages.data.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;

/**
 * The Pages Manager "mute until" setting: the time notifications stay muted until, or -1 when no
 * setting is stored.
 */
public class FetchAppNotificationSettingResult extends BaseResult implements Parcelable {
  /**
   * Parcel entry point; createFromParcel uses the package-private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchAppNotificationSettingResult> CREATOR =
      new Parcelable.Creator<FetchAppNotificationSettingResult>() {
        @Override
        public FetchAppNotificationSettingResult createFromParcel(Parcel source) {
          return new FetchAppNotificationSettingResult(source);
        }

        @Override
        public FetchAppNotificationSettingResult[] newArray(int size) {
          return new FetchAppNotificationSettingResult[size];
        }
      };

  private final long muteUntil;

  public FetchAppNotificationSettingResult(
      DataFreshnessResult freshness, long muteUntil, long clientTimeMs) {
    super(freshness, clientTimeMs);
    this.muteUntil = muteUntil;
  }

  /**
   * super(source) reads BaseResult's fields first, so the long read here is the one writeToParcel
   * appends after calling super.
   */
  FetchAppNotificationSettingResult(Parcel source) {
    super(source);
    this.muteUntil = source.readLong();
  }

  public long getMuteUntil() {
    return muteUntil;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields must be written before muteUntil, mirroring the Parcel constructor; reversing
    // the order on either side misreads both values.
    super.writeToParcel(dest, flags);
    dest.writeLong(muteUntil);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
