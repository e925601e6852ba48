/*
 * Parcelable creator for QueryTitleModel. createFromParcel passes the parcel to the model's
 * (Parcel, byte) constructor, and newArray allocates a typed array whose slots start as null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel[size];
    }
}
