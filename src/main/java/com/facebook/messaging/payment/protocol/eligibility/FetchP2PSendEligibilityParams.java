/*
 * Wraps the receiver id so it can travel in an operation bundle as a Parcelable.
 * PaymentProtocolUtil stores it under PARAMS_KEY, and the web service handler reads it back from
 * that same key.
 */
package com.facebook.messaging.payment.protocol.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks whether the user may send money to the receiver.
 */
public class FetchP2PSendEligibilityParams implements Parcelable {
  /**
   * The key the params travel under in the operation's bundle.
   */
  public static final String PARAMS_KEY = "fetchP2PSendEligibilityParams";

  public static final Parcelable.Creator<FetchP2PSendEligibilityParams> CREATOR =
      new Parcelable.Creator<FetchP2PSendEligibilityParams>() {
        @Override
        public FetchP2PSendEligibilityParams createFromParcel(Parcel parcel) {
          // Reads the single string that writeToParcel writes; the one-field layout must stay the
          // same on both sides.
          return new FetchP2PSendEligibilityParams(parcel.readString());
        }

        @Override
        public FetchP2PSendEligibilityParams[] newArray(int size) {
          return new FetchP2PSendEligibilityParams[size];
        }
      };

  public final String receiverId;

  public FetchP2PSendEligibilityParams(String receiverId) {
    this.receiverId = receiverId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(receiverId);
  }
}
