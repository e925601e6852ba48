/*
 * Supplies the Parcelable.Creator for CheckinSearchQueryModel: createFromParcel hands the Parcel
 * to the model's Parcel constructor, and newArray makes empty typed arrays for Android's array
 * reads.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinSearchQueryModel$1 implements Parcelable.Creator {
    PlacesGraphQLModels$CheckinSearchQueryModel$1() {
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // Routes through createModel, so the untyped entry point Android calls and the typed one
        // share a single construction path.
        return createModel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        // Returns an array of i null slots; a negative i throws NegativeArraySizeException.
        return newModelArray(i);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel createModel(Parcel parcel) {
        return new PlacesGraphQLModels$CheckinSearchQueryModel(parcel);
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel[] newModelArray(int i) {
        return new PlacesGraphQLModels$CheckinSearchQueryModel[i];
    }
}
