/*
 * Names a thread to pin, by its ThreadKey, with a label string, and carries both through an
 * Android parcel.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadKey;

public class AddPinnedThreadParams
  implements Parcelable
{
  public static final Parcelable.Creator<AddPinnedThreadParams> CREATOR = new AddPinnedThreadParams$1();
  public final String label;
  public final ThreadKey threadKey;

  public AddPinnedThreadParams(ThreadKey paramThreadKey, String paramString)
  {
    this.threadKey = paramThreadKey;
    this.label = paramString;
  }

  AddPinnedThreadParams(Parcel paramParcel)
  {
    // Reads the key, then the label, in the order writeToParcel writes them.
    this.threadKey = ((ThreadKey)paramParcel.readParcelable(ThreadKey.class.getClassLoader()));
    this.label = paramParcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The flags given to this method are passed on to the thread key's own parcel writing.
    paramParcel.writeParcelable(this.threadKey, paramInt);
    paramParcel.writeString(this.label);
  }
}
