/*
 * Parcelable creator for the root keyword search results model. createFromParcel builds a model
 * from the parcel through its (Parcel, byte) constructor, and newArray allocates a typed array
 * whose slots start as null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel[size];
    }
}
