/*
 * Holds a parsed page-activity query together with the freshness and client timestamp kept by
 * BaseResult, and moves them across a Parcel. The base fields are written and read first, then the
 * query, so the write and read orders must stay aligned.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo;

public class FetchPageActivityMethod$Result extends BaseResult implements Parcelable {
    private FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query;

    public FetchPageActivityMethod$Result(DataFreshnessResult freshness, long clientTimeMs, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery query) {
      super(freshness, clientTimeMs);
      this.query = query;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(query, flags);
    }

    /**
     * Reads the query with its interface's class loader so the concrete parcelable model class can
     * be found when unparcelling.
     */
    private FetchPageActivityMethod$Result(Parcel in) {
      super(in);
      query = in.readParcelable(FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery.class.getClassLoader());
    }

    public static final Parcelable.Creator<FetchPageActivityMethod$Result> CREATOR = new Parcelable.Creator<FetchPageActivityMethod$Result>() {
      @Override
      public FetchPageActivityMethod$Result createFromParcel(Parcel parcel) {
        return new FetchPageActivityMethod$Result(parcel);
      }

      @Override
      public FetchPageActivityMethod$Result[] newArray(int i) {
        return new FetchPageActivityMethod$Result[i];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Delegates to the query with no null check, so a Result built with a null query throws here.
     */
    public final FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo getAdminInfo() {
      return query.getAdminInfo();
    }
}
