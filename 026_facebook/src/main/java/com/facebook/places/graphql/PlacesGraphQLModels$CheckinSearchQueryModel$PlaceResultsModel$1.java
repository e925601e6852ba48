/*
 * Supplies the Parcelable.Creator for PlaceResultsModel: createFromParcel forwards to createModel,
 * which builds the model from the Parcel, and newArray forwards to newModelArray for typed, empty
 * arrays.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$1 implements Parcelable.Creator {
    PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$1() {
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // The Parcel is consumed in whatever order the model's Parcel constructor reads it.
        return createModel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel createModel(Parcel parcel) {
        return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel(parcel);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel[] newModelArray(int i) {
        // Every slot starts null; a negative i throws NegativeArraySizeException.
        return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel[i];
    }
}
