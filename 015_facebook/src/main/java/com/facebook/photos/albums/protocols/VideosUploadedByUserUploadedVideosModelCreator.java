/*
 * Parcelable creator for the uploaded-videos model, reached through that model's CREATOR field.
 * createFromParcel delegates to the Parcel constructor, which reads the count and then the list;
 * newArray returns an array of nulls of the given size.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

final class VideosUploadedByUserUploadedVideosModelCreator implements Parcelable.Creator<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel> {
  @Override
  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel createFromParcel(Parcel parcel) {
    return new VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel(parcel);
  }

  @Override
  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel[] newArray(int size) {
    return new VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel[size];
  }
}
