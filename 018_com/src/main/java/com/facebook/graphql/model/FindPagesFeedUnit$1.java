/*
 * Rebuilds a FindPagesFeedUnit from a parcel without reading from it, giving a default unit whose
 * fetchTimeMs is -1, which matches writeToParcel writing nothing.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FindPagesFeedUnit$1 implements Parcelable.Creator<FindPagesFeedUnit> {
  @Override
  public FindPagesFeedUnit createFromParcel(Parcel parcel) {
    return new FindPagesFeedUnit();
  }

  @Override
  public FindPagesFeedUnit[] newArray(int size) {
    return new FindPagesFeedUnit[size];
  }
}
