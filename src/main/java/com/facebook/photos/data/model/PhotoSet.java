package com.facebook.photos.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPhoto;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A set of photos (an album, or another set the server names by a set id) as far as it has been
 * fetched: its photos in order, the cursor after the last one and whether more follow. A dirty
 * set holds photos that were changed since it was fetched.
 */
public class PhotoSet implements Parcelable {
  /** Album set ids are the album id behind this prefix. */
  static final String ALBUM_SET_PREFIX = "a.";

  public static final Parcelable.Creator<PhotoSet> CREATOR = new Parcelable.Creator<PhotoSet>() {
    @Override
    public PhotoSet createFromParcel(Parcel in) {
      String id = in.readString();
      String endCursor = in.readString();
      boolean hasNextPage = in.readInt() != 0;
      boolean dirty = in.readInt() != 0;
      List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();
      in.readTypedList(photos, GraphQLPhoto.CREATOR);
      return new PhotoSet(id, photos, endCursor, hasNextPage, dirty);
    }

    @Override
    public PhotoSet[] newArray(int size) {
      return new PhotoSet[size];
    }
  };

  private final String id;
  private final ImmutableList<GraphQLPhoto> photos;
  @Nullable private final String endCursor;
  private final boolean hasNextPage;
  private final boolean dirty;

  public PhotoSet(
      String id,
      List<GraphQLPhoto> photos,
      @Nullable String endCursor,
      boolean hasNextPage,
      boolean dirty) {
    this.id = id;
    this.photos = ImmutableList.copyOf(photos);
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
    this.dirty = dirty;
  }

  /** The set of an album's photos, nothing fetched yet. */
  public static PhotoSet fromAlbumId(long albumId) {
    return new PhotoSet(getAlbumSetId(albumId), ImmutableList.<GraphQLPhoto>of(), null, true, false);
  }

  public static String getAlbumSetId(long albumId) {
    return ALBUM_SET_PREFIX + albumId;
  }

  public static boolean isAlbum(String setId) {
    return setId.startsWith(ALBUM_SET_PREFIX);
  }

  public String getId() {
    return id;
  }

  public ImmutableList<GraphQLPhoto> getPhotos() {
    return photos;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean hasNextPage() {
    return hasNextPage;
  }

  public boolean isDirty() {
    return dirty;
  }

  /** A page continues this set when it is of this set and starts where the set ends. */
  public boolean canAppend(PhotoSetSlice slice) {
    return id.equals(slice.getId())
        && hasNextPage
        && Objects.equal(endCursor, slice.getStartCursor());
  }

  public PhotoSet append(PhotoSetSlice slice) {
    List<GraphQLPhoto> all = new ArrayList<GraphQLPhoto>(photos);
    all.addAll(slice.getPhotos());
    return new PhotoSet(id, all, slice.getEndCursor(), slice.hasNextPage(), dirty);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(endCursor);
    dest.writeInt(hasNextPage ? 1 : 0);
    dest.writeInt(dirty ? 1 : 0);
    dest.writeTypedList(photos);
  }
}
