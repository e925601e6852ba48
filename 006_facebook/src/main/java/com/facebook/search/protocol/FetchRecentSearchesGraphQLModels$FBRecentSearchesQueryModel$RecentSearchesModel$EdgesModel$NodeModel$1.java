/*
 * Parcelable creator for the search-result node model. createFromParcel reads seven fields in the
 * fixed order the node writes them, and newArray returns a typed array of the requested length
 * with null slots.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel createModel(Parcel parcel) {
        // Goes through the byte-tagged constructor because the constructor that reads the parcel
        // is private to the node class; the byte value is ignored.
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel(parcel, (byte) 0);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel[] createArray(int size) {
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel[size];
    }
}
