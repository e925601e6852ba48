/*
 * Rebuilds query models from an Android Parcel by passing the parcel to the model's protected
 * Parcel constructor, and sizes arrays for unparceling; the model exposes one instance as its
 * CREATOR field.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel$1 implements Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> {
    FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel$1() {
    }

    public FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel createFromParcel(Parcel parcel) {
        return new FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel(parcel);
    }

    /**
     * Every slot of the returned array starts null, and a negative size throws
     * NegativeArraySizeException.
     */
    public FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel[] newArray(int size) {
        return new FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel[size];
    }
}
