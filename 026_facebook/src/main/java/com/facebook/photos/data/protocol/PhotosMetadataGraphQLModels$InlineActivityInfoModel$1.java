/*
 * Parcelable creator for the inline activity info model: createFromParcel builds a model through
 * its Parcel constructor, and newArray returns an array of the given size with every slot null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel> {
    PhotosMetadataGraphQLModels$InlineActivityInfoModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel createFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel(source);
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel[] newArray(int size) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel[size];
    }
}
