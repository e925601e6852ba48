/*
 * Rebuilds ResultsModel objects from a Parcel and allocates typed arrays of them for the
 * Parcelable framework.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ResultsModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel createFromParcel(Parcel source) {
        // The byte argument only picks the constructor overload that takes a Parcel; its value is
        // not read here.
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel(source, (byte) 0);
    }

    /**
     * Every slot of the new array starts null for the caller to fill.
     */
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel[] newArray(int size) {
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel[size];
    }
}
