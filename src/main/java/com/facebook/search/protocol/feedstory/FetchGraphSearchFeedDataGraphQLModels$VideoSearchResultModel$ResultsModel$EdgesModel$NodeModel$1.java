/*
 * Creator that turns a Parcel back into a NodeModel and makes NodeModel arrays for the Parcelable
 * framework.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodeModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel createFromParcel(Parcel source) {
        // Unlike the other creators shown, this one calls the NodeModel constructor with the
        // Parcel alone and no extra byte argument.
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel(source);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel[] newArray(int size) {
        // A size of zero gives an empty array; every slot of a larger one starts null.
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel[size];
    }
}
