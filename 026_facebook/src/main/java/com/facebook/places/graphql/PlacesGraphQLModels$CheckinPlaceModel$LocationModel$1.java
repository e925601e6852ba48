/*
 * Rebuilds LocationModel objects from a Parcel for Android's Parcelable mechanism. The untyped
 * createFromParcel and newArray forward to typed helpers, which call the model's Parcel
 * constructor or allocate a typed array.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinPlaceModel$LocationModel$1 implements Parcelable.Creator {
    PlacesGraphQLModels$CheckinPlaceModel$LocationModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newModelArray(i);
    }

    /**
     * The model's constructor reads the parcel from its current position.
     */
    public final PlacesGraphQLModels$CheckinPlaceModel$LocationModel fromParcel(Parcel parcel) {
        return new PlacesGraphQLModels$CheckinPlaceModel$LocationModel(parcel);
    }

    /**
     * Every slot starts null, and a negative size throws NegativeArraySizeException.
     */
    public final PlacesGraphQLModels$CheckinPlaceModel$LocationModel[] newModelArray(int i) {
        return new PlacesGraphQLModels$CheckinPlaceModel$LocationModel[i];
    }
}
