package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;

/**
 * The parcel holds the thread key, then the source string. Both directions must keep that order.
 */
public class DeleteThreadParams
  implements Parcelable
{
  public static final Parcelable.Creator<DeleteThreadParams> CREATOR = new DeleteThreadParams$1();
  public final String source;
  public final ThreadKey threadKey;

  public DeleteThreadParams(ThreadKey paramThreadKey, String paramString)
  {
    this.threadKey = paramThreadKey;
    this.source = paramString;
  }

  DeleteThreadParams(Parcel paramParcel)
  {
    this.threadKey = ((ThreadKey)paramParcel.readParcelable(ThreadKey.class.getClassLoader()));
    this.source = paramParcel.readString();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Flags are forwarded so the key is written with the same options.
    paramParcel.writeParcelable(this.threadKey, paramInt);
    paramParcel.writeString(this.source);
  }
}
