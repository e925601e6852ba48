/*
 * Carries a fixed list of interstitial ids as a Parcelable and turns it into the parameters of a
 * fetch query. The ids are copied into an immutable list on construction, written to a parcel as a
 * string list and read back in the same order, so a round trip keeps both order and duplicates.
 */
package com.facebook.interstitial.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Map;

/**
 * The interstitials whose server state to fetch, by id.
 */
public class FetchInterstitialsParams implements Parcelable {
  public static final String PARAMS_KEY = "fetchInterstitialsParams";

  public static final Parcelable.Creator<FetchInterstitialsParams> CREATOR =
      new Parcelable.Creator<FetchInterstitialsParams>() {
        @Override
        public FetchInterstitialsParams createFromParcel(Parcel source) {
          return new FetchInterstitialsParams(source);
        }

        @Override
        public FetchInterstitialsParams[] newArray(int size) {
          return new FetchInterstitialsParams[size];
        }
      };

  private final ImmutableList<String> interstitialIds;

  /**
   * ImmutableList.copyOf throws on a null id, so every id held is non-null.
   */
  public FetchInterstitialsParams(Collection<String> interstitialIds) {
    this.interstitialIds = ImmutableList.copyOf(interstitialIds);
  }

  private FetchInterstitialsParams(Parcel in) {
    this.interstitialIds = ImmutableList.copyOf(in.createStringArrayList());
  }

  public ImmutableList<String> getInterstitialIds() {
    return interstitialIds;
  }

  /**
   * The parameters of the "fetch_interstitials" query: the ids, comma separated.
   */
  public Map<String, String> getQueryParams() {
    // With ids a and b the map holds nux_ids to "a,b"; an empty list gives an empty string.
    return ImmutableMap.of("nux_ids", Joiner.on(',').join(interstitialIds));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(interstitialIds);
  }
}
