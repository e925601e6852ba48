/*
 * Rebuilds suggestion connection models from a Parcel and allocates typed arrays for the
 * Parcelable framework.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SuggestionsModelCreator implements Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel> {
    SuggestionsModelCreator() {
    }

    @Override
    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel createFromParcel(Parcel source) {
        // The constructor reads back the edge list that writeToParcel wrote.
        return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel(source);
    }

    @Override
    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel[] newArray(int size) {
        return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel[size];
    }
}
