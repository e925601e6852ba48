/*
 * Rebuilds EdgesModel objects from a Parcel for Android's Parcelable mechanism. The untyped
 * createFromParcel and newArray forward to typed helpers, which call the model's constructor that
 * takes a Parcel or allocate a typed array, so the interface methods and the typed ones always
 * agree.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$1 implements Parcelable.Creator {
    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$1() {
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
     * All reading of the parcel happens inside the model's constructor.
     */
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel fromParcel(Parcel parcel) {
        return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel(parcel);
    }

    /**
     * Every slot starts null, and a negative size throws NegativeArraySizeException.
     */
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel[] newModelArray(int i) {
        return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel[i];
    }
}
