/*
 * Parcelable creator for the face box user model: createFromParcel and newArray get their results
 * from createModel and createArray, which build the model through its Parcel constructor and a
 * typed array of the given size.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotosMetadataGraphQLModels$FaceBoxUserModel$1 implements Parcelable.Creator {
    PhotosMetadataGraphQLModels$FaceBoxUserModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PhotosMetadataGraphQLModels$FaceBoxUserModel createModel(Parcel source) {
        return new PhotosMetadataGraphQLModels$FaceBoxUserModel(source);
    }

    public PhotosMetadataGraphQLModels$FaceBoxUserModel[] createArray(int size) {
        return new PhotosMetadataGraphQLModels$FaceBoxUserModel[size];
    }
}
