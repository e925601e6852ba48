/*
 * Holds paging parameters for fetching more spaces, namely a freshness setting, a last timestamp
 * and a page size, and carries them through an Android parcel in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;

public class FetchMoreSpacesParams
  implements Parcelable
{
  public static final Parcelable.Creator<FetchMoreSpacesParams> CREATOR = new FetchMoreSpacesParams$1();
  private final DataFreshnessParam freshnessParam;
  private final long lastTimestamp;
  private final int pageSize;

  FetchMoreSpacesParams(Parcel parcel)
  {
    // Freshness travels as the string from toString and comes back through valueOf, so the two
    // must agree on the name; a null freshness would fail in writeToParcel.
    this.freshnessParam = DataFreshnessParam.valueOf(parcel.readString());
    this.lastTimestamp = parcel.readLong();
    this.pageSize = parcel.readInt();
  }

  public static FetchMoreSpacesParamsBuilder newBuilder()
  {
    return new FetchMoreSpacesParamsBuilder();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.freshnessParam.toString());
    parcel.writeLong(this.lastTimestamp);
    parcel.writeInt(this.pageSize);
  }
}
