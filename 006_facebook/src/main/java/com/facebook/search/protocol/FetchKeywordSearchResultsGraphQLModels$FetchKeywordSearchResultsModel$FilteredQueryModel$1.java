/*
 * Parcelable creator for FilteredQueryModel. createFromParcel passes the parcel to the model's
 * (Parcel, byte) constructor and returns the result as Object, and newArray allocates a typed
 * array of the requested size.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel[size];
    }
}
