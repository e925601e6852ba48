/*
 * Android parcel factory for SimpleMediaFeedbackModel; it builds single instances and typed arrays
 * on request.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel> {
    PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$1() {
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel[] newArray(int size) {
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel[size];
    }

    @Override
    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel createFromParcel(Parcel parcel) {
        // Hands the whole parcel to that model's Parcel constructor, which is reachable here
        // because both classes share a package.
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel(parcel);
    }
}
