/*
 * Rebuilds AddMembersParams from a parcel through its package-private constructor, and allocates
 * typed arrays for the Parcelable framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AddMembersParams$1
  implements Parcelable.Creator<AddMembersParams>
{
  public AddMembersParams createFromParcel(Parcel parcel)
  {
    return new AddMembersParams(parcel);
  }

  public AddMembersParams[] newArray(int size)
  {
    return new AddMembersParams[size];
  }
}
