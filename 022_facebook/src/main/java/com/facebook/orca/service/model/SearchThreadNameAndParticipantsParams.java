/*
 * Immutable, parcelable search request with a result limit, search text and a flag for including
 * participants. Values come either from the builder returned by newBuilder, whose build calls the
 * package-private constructor, or from a Parcel through CREATOR. writeToParcel and the parcel
 * constructor share one order: limit, then text, then flag.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchThreadNameAndParticipantsParams implements Parcelable {
  private final int limit;
  private final String searchText;
  private final boolean includeParticipants;

  public static SearchThreadNameAndParticipantsParamsBuilder newBuilder() {
    return new SearchThreadNameAndParticipantsParamsBuilder();
  }

  /**
   * Reads the builder's values once, so setter calls made on the builder after build do not affect
   * this object.
   */
  SearchThreadNameAndParticipantsParams(SearchThreadNameAndParticipantsParamsBuilder builder) {
    limit = builder.getLimit();
    searchText = builder.getSearchText();
    includeParticipants = builder.isIncludeParticipants();
  }

  private SearchThreadNameAndParticipantsParams(Parcel in) {
    limit = in.readInt();
    searchText = in.readString();
    // ParcelUtil.readBool must stay paired with ParcelUtil.writeBool in writeToParcel, since both
    // sides must agree on how the flag is encoded.
    includeParticipants = ParcelUtil.readBool(in);
  }

  public int getLimit() {
    return limit;
  }

  public String getSearchText() {
    return searchText;
  }

  public boolean isIncludeParticipants() {
    return includeParticipants;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(limit);
    out.writeString(searchText);
    ParcelUtil.writeBool(out, includeParticipants);
  }

  public static final Parcelable.Creator<SearchThreadNameAndParticipantsParams> CREATOR =
      new Parcelable.Creator<SearchThreadNameAndParticipantsParams>() {
        @Override
        public SearchThreadNameAndParticipantsParams createFromParcel(Parcel in) {
          return new SearchThreadNameAndParticipantsParams(in);
        }

        @Override
        public SearchThreadNameAndParticipantsParams[] newArray(int size) {
          return new SearchThreadNameAndParticipantsParams[size];
        }
      };
}
