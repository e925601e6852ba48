/*
 * Android parcel factory for TopLevelCommentsModel, referenced by that class's CREATOR field.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel> {
    PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel[] newArray(int size) {
        // Returns an array of the requested length with every element null, which the
        // Parcelable.Creator contract expects of newArray.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel[size];
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel createFromParcel(Parcel parcel) {
        // Delegates to the protected Parcel constructor, which reads the single int that
        // writeToParcel put into the parcel.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(parcel);
    }
}
