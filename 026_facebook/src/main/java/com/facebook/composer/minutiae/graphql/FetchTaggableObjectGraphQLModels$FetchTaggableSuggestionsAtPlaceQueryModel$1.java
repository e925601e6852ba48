/*
 * Rebuilds suggestions-at-place query models from an Android Parcel through the model's Parcel
 * constructor, and sizes arrays of that model for unparceling.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$1 implements Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel> {
    FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$1() {
    }

    public FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel createFromParcel(Parcel parcel) {
        return new FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel(parcel);
    }

    /**
     * Gives an array of the requested length with each slot null, and a negative size throws
     * NegativeArraySizeException.
     */
    public FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel[] newArray(int size) {
        return new FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel[size];
    }
}
