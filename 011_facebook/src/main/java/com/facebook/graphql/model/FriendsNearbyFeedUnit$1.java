/*
 * Parcelable creator for FriendsNearbyFeedUnit: it rebuilds each instance through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendsNearbyFeedUnit$1 implements Parcelable.Creator<FriendsNearbyFeedUnit> {
  @Override
  public FriendsNearbyFeedUnit createFromParcel(Parcel in) {
    return new FriendsNearbyFeedUnit(in);
  }

  @Override
  public FriendsNearbyFeedUnit[] newArray(int size) {
    return new FriendsNearbyFeedUnit[size];
  }
}
