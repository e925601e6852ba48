package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PostSearchResultModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel createFromParcel(Parcel source) {
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel[] newArray(int size) {
        return new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel[size];
    }
}
