/*
 * Parcelable creator for InlineActivitiesModel, installed as that model's CREATOR field.
 * createFromParcel delegates to the model's Parcel constructor, which reads back the node list.
 * newArray returns a typed array of the requested size whose slots start null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$3 implements Parcelable.Creator {
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$3() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel parseFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel[] newModelArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel[size];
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
