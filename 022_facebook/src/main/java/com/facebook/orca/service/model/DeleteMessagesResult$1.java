/*
 * Parcelable creator that restores DeleteMessagesResult from a parcel and allocates typed arrays
 * for the Android framework.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteMessagesResult$1
  implements Parcelable.Creator<DeleteMessagesResult>
{
  public DeleteMessagesResult createFromParcel(Parcel parcel)
  {
    return new DeleteMessagesResult(parcel);
  }

  public DeleteMessagesResult[] newArray(int size)
  {
    return new DeleteMessagesResult[size];
  }
}
