/*
 * Supplies the Parcelable creator for nearby search suggestions. createFromParcel hands the Parcel
 * to the suggestion's package-private constructor, which reads the four parts in the order they
 * were written. newArray allocates an empty array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLNearbySearchSuggestion$1 implements Parcelable.Creator {
    GraphQLNearbySearchSuggestion$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createSuggestion(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newSuggestionArray(i);
    }

    public GraphQLNearbySearchSuggestion createSuggestion(Parcel parcel) {
        return new GraphQLNearbySearchSuggestion(parcel);
    }

    public GraphQLNearbySearchSuggestion[] newSuggestionArray(int i) {
        return new GraphQLNearbySearchSuggestion[i];
    }
}
