/*
 * Carries an optional PIN id across processes. The id is kept as a nullable Long and exposed as an
 * Optional, and parcelling writes a presence flag before the value.
 */
package com.facebook.messaging.payment.protocol.pin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * The id of the user's payment PIN; absent when no PIN is set.
 */
public class FetchPaymentPinResult implements Parcelable {
  public static final Parcelable.Creator<FetchPaymentPinResult> CREATOR =
      new Parcelable.Creator<FetchPaymentPinResult>() {
        @Override
        public FetchPaymentPinResult createFromParcel(Parcel parcel) {
          // Reads the presence int first and only then the long, mirroring writeToParcel; a null
          // id writes just 0, and reading 0 skips the long.
          return new FetchPaymentPinResult(
              parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
        }

        @Override
        public FetchPaymentPinResult[] newArray(int size) {
          return new FetchPaymentPinResult[size];
        }
      };

  @Nullable private final Long pinId;

  public FetchPaymentPinResult(@Nullable Long pinId) {
    this.pinId = pinId;
  }

  /**
   * Wraps the nullable field on each call, so callers test isPresent instead of checking for null.
   */
  public Optional<Long> getPinId() {
    return Optional.fromNullable(pinId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(pinId != null ? 1 : 0);
    if (pinId != null) {
      parcel.writeLong(pinId);
    }
  }
}
