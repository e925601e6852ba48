/*
 * Holds an immutable list of photos that crosses a Parcel. writeToParcel writes it as a typed
 * list, CREATOR reads it into a new list with GraphQLPhoto.CREATOR, and the constructor copies
 * that list.
 */
package com.facebook.photos.data.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPhoto;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a fetch_photos_metadata operation found, in the order their ids were asked for.
 */
public class FetchPhotosMetadataResult implements Parcelable {
  public static final Parcelable.Creator<FetchPhotosMetadataResult> CREATOR =
      new Parcelable.Creator<FetchPhotosMetadataResult>() {
        @Override
        public FetchPhotosMetadataResult createFromParcel(Parcel parcel) {
          List<GraphQLPhoto> photos = new ArrayList<>();
          parcel.readTypedList(photos, GraphQLPhoto.CREATOR);
          return new FetchPhotosMetadataResult(photos);
        }

        @Override
        public FetchPhotosMetadataResult[] newArray(int size) {
          return new FetchPhotosMetadataResult[size];
        }
      };

  private final ImmutableList<GraphQLPhoto> photos;

  public FetchPhotosMetadataResult(List<GraphQLPhoto> photos) {
    // ImmutableList.copyOf rejects null elements, so a list holding a null photo throws here.
    this.photos = ImmutableList.copyOf(photos);
  }

  public ImmutableList<GraphQLPhoto> getPhotos() {
    return photos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The read side must stay in step with this: createFromParcel reads exactly one typed list of
    // GraphQLPhoto.
    parcel.writeTypedList(photos);
  }
}
