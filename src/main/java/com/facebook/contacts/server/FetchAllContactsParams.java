/*
 * Parcelable carrier for one page request of the full contact list: a limit and an optional
 * after-cursor, written and read in that fixed order.
 */
package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * One page of the full contact list to fetch: how many contacts, and the cursor to continue after
 * (null for the first page).
 */
public class FetchAllContactsParams implements Parcelable {
  public static final Creator<FetchAllContactsParams> CREATOR =
      new Creator<FetchAllContactsParams>() {
        @Override
        public FetchAllContactsParams createFromParcel(Parcel source) {
          return new FetchAllContactsParams(source);
        }

        @Override
        public FetchAllContactsParams[] newArray(int size) {
          return new FetchAllContactsParams[size];
        }
      };

  private final int limit;
  @Nullable private final String afterCursor;

  public FetchAllContactsParams(int limit, @Nullable String afterCursor) {
    this.limit = limit;
    this.afterCursor = afterCursor;
  }

  /**
   * Reads the fields in the order writeToParcel writes them, limit then cursor; the two methods
   * must change together.
   */
  private FetchAllContactsParams(Parcel source) {
    this.limit = source.readInt();
    // readString gives back null when null was written, so a first-page request keeps its null
    // cursor across the parcel.
    this.afterCursor = source.readString();
  }

  public int getLimit() {
    return limit;
  }

  @Nullable
  public String getAfterCursor() {
    return afterCursor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(limit);
    dest.writeString(afterCursor);
  }
}
