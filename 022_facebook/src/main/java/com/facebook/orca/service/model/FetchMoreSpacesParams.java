package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;

/**
 * Paging request with freshness, last timestamp and page size. The parcel holds them in that
 * order.
 */
public class FetchMoreSpacesParams
  implements Parcelable
{
  public static final Parcelable.Creator<FetchMoreSpacesParams> CREATOR = new FetchMoreSpacesParams$1();
  private final DataFreshnessParam freshnessParam;
  private final long lastTimestamp;
  private final int pageSize;

  FetchMoreSpacesParams(Parcel paramParcel)
  {
    // freshnessParam is written with toString and read with valueOf, so the two forms must match.
    this.freshnessParam = DataFreshnessParam.valueOf(paramParcel.readString());
    this.lastTimestamp = paramParcel.readLong();
    this.pageSize = paramParcel.readInt();
  }

  public static FetchMoreSpacesParamsBuilder newBuilder()
  {
    return new FetchMoreSpacesParamsBuilder();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.freshnessParam.toString());
    paramParcel.writeLong(this.lastTimestamp);
    paramParcel.writeInt(this.pageSize);
  }
}
