/*
 * Parcelable.Creator for ApprovePostMethod$Params: it rebuilds an instance through that class's
 * Parcel constructor and sizes typed arrays for the platform.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ApprovePostMethod$Params$1 implements Parcelable.Creator<ApprovePostMethod$Params> {
  @Override
   public ApprovePostMethod$Params createFromParcel(Parcel in) {
       return new ApprovePostMethod$Params(in);
   }

  @Override
   public ApprovePostMethod$Params[] newArray(int size) {
       return new ApprovePostMethod$Params[size];
   }
}
