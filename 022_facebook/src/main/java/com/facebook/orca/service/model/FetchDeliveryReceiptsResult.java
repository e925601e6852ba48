/*
 * Holds a list of ThreadDeliveryReceipts returned by a fetch and moves it through an Android
 * parcel as one list.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadDeliveryReceipts;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchDeliveryReceiptsResult
  implements Parcelable
{
  public static final Parcelable.Creator<FetchDeliveryReceiptsResult> CREATOR = new FetchDeliveryReceiptsResult$1();
  public final ImmutableList<ThreadDeliveryReceipts> deliveryReceipts;

  public FetchDeliveryReceiptsResult(ImmutableList<ThreadDeliveryReceipts> deliveryReceipts)
  {
    // Stores the caller's ImmutableList by reference and exposes it directly through the public
    // final field.
    this.deliveryReceipts = deliveryReceipts;
  }

  FetchDeliveryReceiptsResult(Parcel parcel)
  {
    // The rebuilt list uses ThreadDeliveryReceipts' class loader for its elements and is wrapped
    // as an ImmutableList again.
    this.deliveryReceipts = ImmutableList.copyOf(parcel.readArrayList(ThreadDeliveryReceipts.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.deliveryReceipts);
  }
}
