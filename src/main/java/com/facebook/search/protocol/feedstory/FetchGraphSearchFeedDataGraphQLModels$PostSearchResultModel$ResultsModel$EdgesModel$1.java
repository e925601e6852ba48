/*
 * Rebuilds single post search result edges from a Parcel for Android's Parcelable machinery.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for EdgesModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel createFromParcel(Parcel source) {
        // Field reading is done by the edge model's constructor; the creator passes the Parcel and
        // the byte 0.
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel[] newArray(int size) {
        // Returns a null-filled array of the requested size; a size of 0 gives an empty array.
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel[size];
    }
}
