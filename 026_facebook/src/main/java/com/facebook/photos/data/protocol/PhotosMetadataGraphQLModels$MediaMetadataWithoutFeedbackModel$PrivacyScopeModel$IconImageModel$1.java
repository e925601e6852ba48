/*
 * Parcelable.Creator for IconImageModel. createFromParcel goes through readFromParcel to the
 * model's Parcel constructor, which reads back the single URI string.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed IconImageModel array rather than a plain Object array, so a parcelled
        // array of icons comes back with the model type.
        return newIconImageArray(size);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel readFromParcel(Parcel source) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel(source);
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel[] newIconImageArray(int size) {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel[size];
    }
}
