/*
 * Android parcel factory for LikersModel, referenced by that class's CREATOR field.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel> {
    PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel[] newArray(int size) {
        // Gives an array of the requested size whose slots all start null, as Parcelable.Creator
        // requires.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel[size];
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel createFromParcel(Parcel parcel) {
        // Delegates to the protected Parcel constructor, which reads back the single int that
        // writeToParcel wrote.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(parcel);
    }
}
