package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a filter value typeahead fetch asks for: the values of one filter (its id) that match the
 * typed text, at most count of them. Parcelable, so it can travel in an operation's parameters.
 */
public class FetchTypeaheadFilterValuesParams implements Parcelable {
  private final String filterId;
  private final String userText;
  private final int count;

  public FetchTypeaheadFilterValuesParams(String filterId, String userText, int count) {
    this.filterId = filterId;
    this.userText = userText;
    this.count = count;
  }

  private FetchTypeaheadFilterValuesParams(Parcel in) {
    this.filterId = in.readString();
    this.userText = in.readString();
    this.count = in.readInt();
  }

  public String getFilterId() {
    return filterId;
  }

  public String getUserText() {
    return userText;
  }

  public int getCount() {
    return count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(filterId);
    dest.writeString(userText);
    dest.writeInt(count);
  }

  public static final Parcelable.Creator<FetchTypeaheadFilterValuesParams> CREATOR =
      new Parcelable.Creator<FetchTypeaheadFilterValuesParams>() {
        @Override
        public FetchTypeaheadFilterValuesParams createFromParcel(Parcel in) {
          return new FetchTypeaheadFilterValuesParams(in);
        }

        @Override
        public FetchTypeaheadFilterValuesParams[] newArray(int size) {
          return new FetchTypeaheadFilterValuesParams[size];
        }
      };
}
