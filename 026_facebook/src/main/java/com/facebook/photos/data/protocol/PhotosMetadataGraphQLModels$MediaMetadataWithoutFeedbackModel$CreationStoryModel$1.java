/*
 * Parcelable creator for CreationStoryModel. createFromParcel hands the Parcel to that model's
 * Parcel constructor, and newArray allocates a typed array with null slots for the platform to
 * fill.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$1 implements Parcelable.Creator {
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$1() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel parseFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel[] newModelArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel[size];
    }

    /**
     * The raw Parcelable.Creator methods forward to the typed helpers, so the typed versions can
     * also be called directly without casts.
     */
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel source) {
        return parseFromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newModelArray(size);
    }
}
