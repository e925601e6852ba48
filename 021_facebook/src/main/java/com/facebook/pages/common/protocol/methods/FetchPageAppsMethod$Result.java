/*
 * Result of the page-apps fetch: one flag saying whether the page has apps, plus the freshness and
 * client time kept by BaseResult. It can be parceled, base fields first and then the flag as one
 * byte.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;

public class FetchPageAppsMethod$Result extends BaseResult
  implements Parcelable
{
  public static final Parcelable.Creator<FetchPageAppsMethod$Result> CREATOR;
  public final boolean hasApps;

  public FetchPageAppsMethod$Result(DataFreshnessResult dataFreshness, long clientTimeMs, boolean hasApps)
  {
    super(dataFreshness, clientTimeMs);
    this.hasApps = hasApps;
  }

  FetchPageAppsMethod$Result(Parcel source) {
    super(source);
    // Any byte other than 1 reads as false, so 1 gives true and 0 gives false.
    this.hasApps = (source.readByte() == 1);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    // Encodes the flag as 1 or 0, which matches the read in the Parcel constructor.
    dest.writeByte((byte)(this.hasApps ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  static
  {
    CREATOR = new FetchPageAppsMethod$Result$1();
  }
}
