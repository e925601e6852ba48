/*
 * Names a thread to delete, by its ThreadKey, together with a source string, and carries both
 * through an Android parcel in a fixed order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;

public class DeleteThreadParams
  implements Parcelable
{
  public static final Parcelable.Creator<DeleteThreadParams> CREATOR = new DeleteThreadParams$1();
  public final String source;
  public final ThreadKey threadKey;

  public DeleteThreadParams(ThreadKey threadKey, String source)
  {
    this.threadKey = threadKey;
    this.source = source;
  }

  DeleteThreadParams(Parcel parcel)
  {
    // Reads the thread key first and the source second, matching writeToParcel; swapping either
    // side would misread the parcel.
    this.threadKey = ((ThreadKey)parcel.readParcelable(ThreadKey.class.getClassLoader()));
    this.source = parcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.threadKey, flags);
    parcel.writeString(this.source);
  }
}
