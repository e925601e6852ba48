/*
 * Parcelable creator for the top-level query model: createFromParcel hands the parcel to that
 * model's package-level constructor, which reads a flag byte and then a nested model, and newArray
 * returns a typed array of the requested length with every slot null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel createModel(Parcel parcel) {
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel(parcel, (byte) 0);
    }

    private static FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel[] createArray(int size) {
        return new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel[size];
    }
}
