/*
 * Rebuilds result pages of post search results from a Parcel for Android's Parcelable machinery.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ResultsModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel createFromParcel(Parcel source) {
        // The model's constructor reads every field from the Parcel; the creator only adds the
        // byte argument 0.
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel[size];
    }
}
