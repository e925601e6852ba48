/*
 * Holds a group id and a subscription level, both strings, and moves them through a Parcel.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The group whose notifications the viewer subscribes to, and at which level.
 */
public class SetGroupSubscriptionMethod$Params implements Parcelable {
  public static final Parcelable.Creator<SetGroupSubscriptionMethod$Params> CREATOR =
      new Parcelable.Creator<SetGroupSubscriptionMethod$Params>() {
        @Override
        public SetGroupSubscriptionMethod$Params createFromParcel(Parcel in) {
          // Reads the two strings in the order writeToParcel writes them, group id first. If
          // either side swapped the order, the level would land in groupId and the id in
          // subscriptionLevel.
          return new SetGroupSubscriptionMethod$Params(in.readString(), in.readString());
        }

        @Override
        public SetGroupSubscriptionMethod$Params[] newArray(int size) {
          return new SetGroupSubscriptionMethod$Params[size];
        }
      };

  /**
   * Either string may be null. The constructor accepts null, and the parcel round trip keeps it.
   */
  public final String groupId;
  public final String subscriptionLevel;

  public SetGroupSubscriptionMethod$Params(String groupId, String subscriptionLevel) {
    this.groupId = groupId;
    this.subscriptionLevel = subscriptionLevel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(groupId);
    dest.writeString(subscriptionLevel);
  }
}
