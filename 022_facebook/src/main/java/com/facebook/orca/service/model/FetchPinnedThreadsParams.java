/*
 * Holds the freshness setting and last timestamp for fetching pinned threads, built through
 * FetchPinnedThreadsParamsBuilder or read back from an Android parcel.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchPinnedThreadsParams
  implements Parcelable
{
  /**
   * DEFAULT comes from an untouched builder, so it has freshness CHECK_SERVER_FOR_NEW_DATA and
   * lastTimestamp 0.
   */
  public static final FetchPinnedThreadsParams DEFAULT = new FetchPinnedThreadsParamsBuilder().build();
  public static final Parcelable.Creator<FetchPinnedThreadsParams> CREATOR = new FetchPinnedThreadsParams$1();
  public final DataFreshnessParam freshnessParam;
  public final long lastTimestamp;

  FetchPinnedThreadsParams(FetchPinnedThreadsParamsBuilder builder)
  {
    this.freshnessParam = builder.getFreshnessParam();
    this.lastTimestamp = builder.getLastTimestamp();
  }

  FetchPinnedThreadsParams(Parcel parcel)
  {
    // Freshness is stored as its toString text and restored with valueOf, then the timestamp
    // follows; this order matches writeToParcel.
    this.freshnessParam = DataFreshnessParam.valueOf(parcel.readString());
    this.lastTimestamp = parcel.readLong();
  }

  public static FetchPinnedThreadsParamsBuilder newBuilder()
  {
    return new FetchPinnedThreadsParamsBuilder();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.freshnessParam.toString());
    parcel.writeLong(this.lastTimestamp);
  }
}
