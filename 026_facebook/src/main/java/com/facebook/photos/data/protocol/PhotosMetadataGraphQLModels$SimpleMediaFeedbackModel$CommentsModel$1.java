/*
 * Android parcel factory for CommentsModel, referenced by that class's CREATOR field.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel> {
    PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract expects.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel[size];
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel createFromParcel(Parcel parcel) {
        // Delegates to the protected Parcel constructor, which reads back the one int that
        // writeToParcel wrote.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel(parcel);
    }
}
