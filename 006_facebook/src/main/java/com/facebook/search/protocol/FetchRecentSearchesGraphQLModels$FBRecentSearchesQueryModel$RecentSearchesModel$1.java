/*
 * Parcelable creator for the edges-list model. createFromParcel delegates to that model's
 * package-level constructor, which reads the whole edge list in one call, and newArray allocates a
 * typed array of the given size whose slots start null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel createModel(Parcel parcel) {
        // The byte argument only picks the reachable constructor; its value is never read.
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(parcel, (byte) 0);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel[] createArray(int size) {
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel[size];
    }
}
