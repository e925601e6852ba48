/*
 * Parcelable.Creator for PrivacyScopeModel. createFromParcel passes the parcel through
 * readFromParcel to the model's Parcel constructor, and newArray allocates a typed
 * PrivacyScopeModel array of the requested size whose slots start out null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPrivacyScopeArray(size);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel readFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel[] newPrivacyScopeArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel[size];
    }
}
