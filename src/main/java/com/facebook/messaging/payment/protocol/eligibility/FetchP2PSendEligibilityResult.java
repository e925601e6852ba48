/*
 * Holds the eligibility flag that FetchP2PSendEligibilityMethod parses. The flag cannot change
 * after construction and is parcelled as a single int so it can cross the service boundary.
 */
package com.facebook.messaging.payment.protocol.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the user may send money to the receiver asked about.
 */
public class FetchP2PSendEligibilityResult implements Parcelable {
  public static final Parcelable.Creator<FetchP2PSendEligibilityResult> CREATOR =
      new Parcelable.Creator<FetchP2PSendEligibilityResult>() {
        @Override
        public FetchP2PSendEligibilityResult createFromParcel(Parcel parcel) {
          // The boolean travels as 1 or 0 because writeToParcel uses writeInt; any non-zero value
          // reads back as true.
          return new FetchP2PSendEligibilityResult(parcel.readInt() != 0);
        }

        @Override
        public FetchP2PSendEligibilityResult[] newArray(int size) {
          return new FetchP2PSendEligibilityResult[size];
        }
      };

  private final boolean eligible;

  public FetchP2PSendEligibilityResult(boolean eligible) {
    this.eligible = eligible;
  }

  public boolean isEligible() {
    return eligible;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(eligible ? 1 : 0);
  }
}
