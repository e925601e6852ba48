/*
 * Parcelable creator for ModulesModel. createFromParcel passes the parcel to the (Parcel, byte)
 * constructor, which reads count, then the edges list, then the page info in the order
 * writeToParcel wrote them. newArray allocates a typed array of nulls.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel[size];
    }
}
