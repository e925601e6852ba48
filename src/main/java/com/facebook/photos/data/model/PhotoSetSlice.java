package com.facebook.photos.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPhoto;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One page of a photo set as the server gave it: the photos, the cursor the page was asked after
 * (none for the first page), the cursor of its end and whether more photos follow.
 */
public class PhotoSetSlice implements Parcelable {
  public static final Parcelable.Creator<PhotoSetSlice> CREATOR =
      new Parcelable.Creator<PhotoSetSlice>() {
        @Override
        public PhotoSetSlice createFromParcel(Parcel in) {
          String id = in.readString();
          String startCursor = in.readString();
          String endCursor = in.readString();
          boolean hasNextPage = in.readInt() != 0;
          List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();
          in.readTypedList(photos, GraphQLPhoto.CREATOR);
          return new PhotoSetSlice(id, photos, startCursor, endCursor, hasNextPage);
        }

        @Override
        public PhotoSetSlice[] newArray(int size) {
          return new PhotoSetSlice[size];
        }
      };

  private final String id;
  private final ImmutableList<GraphQLPhoto> photos;
  @Nullable private final String startCursor;
  @Nullable private final String endCursor;
  private final boolean hasNextPage;

  public PhotoSetSlice(
      String id,
      List<GraphQLPhoto> photos,
      @Nullable String startCursor,
      @Nullable String endCursor,
      boolean hasNextPage) {
    this.id = id;
    this.photos = ImmutableList.copyOf(photos);
    this.startCursor = startCursor;
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
  }

  /** The id of the photo set the page belongs to. */
  public String getId() {
    return id;
  }

  public ImmutableList<GraphQLPhoto> getPhotos() {
    return photos;
  }

  /** The cursor the page was asked after; null for the first page. */
  @Nullable
  public String getStartCursor() {
    return startCursor;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean hasNextPage() {
    return hasNextPage;
  }

  public boolean isFirstSlice() {
    return startCursor == null;
  }

  /** A set that holds just this page. */
  public PhotoSet toPhotoSet() {
    return new PhotoSet(id, photos, endCursor, hasNextPage, false);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(startCursor);
    dest.writeString(endCursor);
    dest.writeInt(hasNextPage ? 1 : 0);
    dest.writeTypedList(photos);
  }
}
