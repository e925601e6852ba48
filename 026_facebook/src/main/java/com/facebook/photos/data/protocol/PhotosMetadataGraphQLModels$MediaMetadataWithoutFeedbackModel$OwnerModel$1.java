/*
 * Parcelable.Creator for OwnerModel. createFromParcel and newArray forward to typed helpers, which
 * call OwnerModel's protected Parcel constructor and allocate an OwnerModel array of the requested
 * size.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newOwnerArray(size);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel readFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel[] newOwnerArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel[size];
    }
}
