/*
 * createFromParcel hands the parcel to EdgesModel's (Parcel, byte) constructor, which delegates to
 * the private parcel constructor to read back the single node that writeToParcel wrote. newArray
 * allocates a typed array of nulls.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel[size];
    }
}
