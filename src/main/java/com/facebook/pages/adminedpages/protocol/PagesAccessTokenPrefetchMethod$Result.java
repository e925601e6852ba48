package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The page access tokens of the pages the user admins, keyed by page id, and when they were
 * fetched.
 */
public class PagesAccessTokenPrefetchMethod$Result extends BaseResult implements Parcelable {
  public static final Parcelable.Creator<PagesAccessTokenPrefetchMethod$Result> CREATOR =
      new Parcelable.Creator<PagesAccessTokenPrefetchMethod$Result>() {
        @Override
        public PagesAccessTokenPrefetchMethod$Result createFromParcel(Parcel source) {
          return new PagesAccessTokenPrefetchMethod$Result(source);
        }

        @Override
        public PagesAccessTokenPrefetchMethod$Result[] newArray(int size) {
          return new PagesAccessTokenPrefetchMethod$Result[size];
        }
      };

  private final Map<String, String> accessTokens;

  public PagesAccessTokenPrefetchMethod$Result(
      DataFreshnessResult freshness, long clientTimeMs, Map<String, String> accessTokens) {
    super(freshness, clientTimeMs);
    this.accessTokens = new HashMap<String, String>(accessTokens);
  }

  PagesAccessTokenPrefetchMethod$Result(Parcel source) {
    super(source);
    this.accessTokens = new HashMap<String, String>();
    source.readMap(accessTokens, String.class.getClassLoader());
  }

  /** Page id to access token; a page without a token has no entry or a null one. */
  public Map<String, String> getAccessTokens() {
    return accessTokens;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeMap(accessTokens);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
