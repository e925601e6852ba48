/*
 * Parcelable creator for the taggable activity model, which Android calls through the model's
 * CREATOR field: createFromParcel rebuilds a model through its Parcel constructor, and newArray
 * returns an array of the given size with each slot null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel> {
    PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel createFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel(source);
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel[] newArray(int size) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel[size];
    }
}
