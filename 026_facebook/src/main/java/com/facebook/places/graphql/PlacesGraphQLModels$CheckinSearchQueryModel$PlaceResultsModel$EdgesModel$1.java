/*
 * Supplies the Parcelable.Creator for the search results' EdgesModel: Android calls
 * createFromParcel, which delegates to createModel and the model's Parcel constructor, and calls
 * newArray for typed arrays of that model.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel$1 implements Parcelable.Creator {
    PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel$1() {
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel createModel(Parcel parcel) {
        // Reading position in the Parcel advances as this constructor consumes its fields, so a
        // parent model must call it at the same point where it wrote the edge.
        return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel(parcel);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel[] newModelArray(int i) {
        // Returns i null slots; a negative i throws NegativeArraySizeException.
        return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel[i];
    }
}
