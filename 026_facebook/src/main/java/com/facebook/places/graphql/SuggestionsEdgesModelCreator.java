/*
 * Rebuilds suggestion edge models from a Parcel through the model's Parcel constructor, which must
 * read values in the order the model's writeToParcel wrote them.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SuggestionsEdgesModelCreator implements Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> {
    SuggestionsEdgesModelCreator() {
    }

    @Override
    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel createFromParcel(Parcel source) {
        return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel(source);
    }

    @Override
    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel[] newArray(int size) {
        // A new array of the given size, with every slot null.
        return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel[size];
    }
}
