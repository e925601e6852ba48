/*
 * Wraps a list of thread keys whose delivery receipts are to be fetched, and carries it through an
 * Android parcel as a single list.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchDeliveryReceiptsParams
  implements Parcelable
{
  public static final Parcelable.Creator<FetchDeliveryReceiptsParams> CREATOR = new FetchDeliveryReceiptsParams$1();
  private final ImmutableList<ThreadKey> threadKeys;

  public FetchDeliveryReceiptsParams(ImmutableList<ThreadKey> threadKeys)
  {
    // The caller's ImmutableList is kept by reference, with no copy.
    this.threadKeys = threadKeys;
  }

  FetchDeliveryReceiptsParams(Parcel parcel)
  {
    // ThreadKey's class loader lets readArrayList rebuild each key, and the result is wrapped as
    // an ImmutableList again.
    this.threadKeys = ImmutableList.copyOf(parcel.readArrayList(ThreadKey.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public ImmutableList<ThreadKey> getThreadKeys()
  {
    return this.threadKeys;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.threadKeys);
  }
}
