/*
 * Parcelable creator for the taggable activity icon model, reached through the model's CREATOR
 * field; createFromParcel calls the model's Parcel constructor, and newArray returns an array of
 * the given size with every slot null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel> {
    PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel createFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(source);
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel[] newArray(int size) {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel[size];
    }
}
