/*
 * Parcelable creator for the query model: createFromParcel calls the model's protected Parcel
 * constructor, and newArray returns an empty typed array of the requested size.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

final class VideosUploadedByUserQueryModelCreator implements Parcelable.Creator<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel> {
  @Override
  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel createFromParcel(Parcel parcel) {
    return new VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel(parcel);
  }

  @Override
  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel[] newArray(int size) {
    return new VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel[size];
  }
}
