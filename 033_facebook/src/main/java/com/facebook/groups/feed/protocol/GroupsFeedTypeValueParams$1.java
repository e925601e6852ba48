/*
 * Parcelable.Creator for GroupsFeedTypeValueParams: createFromParcel passes the parcel to that
 * class's Parcel constructor, and newArray returns an all-null array of the requested size.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupsFeedTypeValueParams$1 implements Parcelable.Creator<GroupsFeedTypeValueParams> {
  @Override
   public GroupsFeedTypeValueParams createFromParcel(Parcel in) {
       return new GroupsFeedTypeValueParams(in);
   }

  @Override
   public GroupsFeedTypeValueParams[] newArray(int size) {
       return new GroupsFeedTypeValueParams[size];
   }
}
