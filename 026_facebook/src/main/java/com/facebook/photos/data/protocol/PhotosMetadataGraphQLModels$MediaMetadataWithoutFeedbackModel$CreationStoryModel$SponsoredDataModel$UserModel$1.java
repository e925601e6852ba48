/*
 * Parcelable creator for the sponsored-data UserModel, installed as that model's CREATOR field.
 * createFromParcel delegates to the Parcel constructor, which reads the single id string. newArray
 * allocates a typed array of the requested size with null slots.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$1 implements Parcelable.Creator {
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$1() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel parseFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel[] newModelArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel source) {
        return parseFromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newModelArray(size);
    }
}
