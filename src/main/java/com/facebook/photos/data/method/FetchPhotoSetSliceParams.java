package com.facebook.photos.data.method;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * One page of a photo set to fetch: the set, the cursor after which the page starts (none for the
 * first page), how many photos it holds and how the set is fetched.
 */
public class FetchPhotoSetSliceParams implements Parcelable {
  /** How much of the set a photo source fetches: page by page, or all of it. */
  public enum FetchMode {
    PAGED,
    ALL
  }

  public static final Parcelable.Creator<FetchPhotoSetSliceParams> CREATOR =
      new Parcelable.Creator<FetchPhotoSetSliceParams>() {
        @Override
        public FetchPhotoSetSliceParams createFromParcel(Parcel in) {
          return new FetchPhotoSetSliceParams(
              in.readString(), in.readString(), in.readInt(), FetchMode.valueOf(in.readString()));
        }

        @Override
        public FetchPhotoSetSliceParams[] newArray(int size) {
          return new FetchPhotoSetSliceParams[size];
        }
      };

  private final String photoSetId;
  @Nullable private final String afterCursor;
  private final int count;
  private final FetchMode fetchMode;

  public FetchPhotoSetSliceParams(
      String photoSetId, @Nullable String afterCursor, int count, FetchMode fetchMode) {
    this.photoSetId = photoSetId;
    this.afterCursor = afterCursor;
    this.count = count;
    this.fetchMode = fetchMode;
  }

  public String getPhotoSetId() {
    return photoSetId;
  }

  @Nullable
  public String getAfterCursor() {
    return afterCursor;
  }

  public int getCount() {
    return count;
  }

  public FetchMode getFetchMode() {
    return fetchMode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(photoSetId);
    dest.writeString(afterCursor);
    dest.writeInt(count);
    dest.writeString(fetchMode.name());
  }
}
