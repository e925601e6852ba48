/*
 * Holds a fetched page-activity query model together with the freshness and client time kept by
 * BaseResult, and lets it cross Android process boundaries as a Parcelable. The Parcel constructor
 * and writeToParcel mirror each other: the base fields go first, then the query object.
 * getAdminInfo reads its value from the stored query.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo;

public class FetchPageActivityMethod$Result extends BaseResult implements Parcelable
{
  public static final Parcelable.Creator<FetchPageActivityMethod$Result> CREATOR;
  /**
   * The whole deserialized query model; it is set once, by either constructor.
   */
  private FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query;

  public FetchPageActivityMethod$Result(DataFreshnessResult freshness, long clientTimeMs, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query)
  {
    super(freshness, clientTimeMs);
    this.query = query;
  }

  /**
   * Called by CREATOR; super reads the base fields first so the parcel position lines up for the
   * query.
   */
  FetchPageActivityMethod$Result(Parcel source) {
    super(source);
    // The query's own class loader is passed so the framework can find the concrete Parcelable
    // class.
    this.query = ((FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery)source.readParcelable(FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    // Written after the base fields; reordering here without changing the Parcel constructor would
    // misread every parcel.
    dest.writeParcelable(this.query, flags);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo getAdminInfo() {
    return this.query.getAdminInfo();
  }

  /**
   * Binds CREATOR to the companion creator, which calls the Parcel constructor.
   */
  static
  {
    CREATOR = new FetchPageActivityMethod$Result$1();
  }
}
