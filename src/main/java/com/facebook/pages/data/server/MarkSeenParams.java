/*
 * Carries a page id and a type string, written to a parcel as a long then a string and read back
 * in that order by CREATOR.
 */
package com.facebook.pages.data.server;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which page, and which kind of its notifications, to mark as seen.
 */
public class MarkSeenParams implements Parcelable {
  public static final Parcelable.Creator<MarkSeenParams> CREATOR =
      new Parcelable.Creator<MarkSeenParams>() {
        @Override
        public MarkSeenParams createFromParcel(Parcel source) {
          // Java evaluates arguments left to right, so the long is read before the string,
          // matching writeToParcel.
          return new MarkSeenParams(source.readLong(), source.readString());
        }

        @Override
        public MarkSeenParams[] newArray(int size) {
          return new MarkSeenParams[size];
        }
      };

  private final long pageId;
  /**
   * The constructor does not check this value; a null type passes through Parcel.writeString and
   * readString as null.
   */
  private final String type;

  public MarkSeenParams(long pageId, String type) {
    this.pageId = pageId;
    this.type = type;
  }

  public long getPageId() {
    return pageId;
  }

  public String getType() {
    return type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(pageId);
    dest.writeString(type);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
