package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for VideoSearchResultModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel createFromParcel(Parcel source) {
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel[] newArray(int size) {
        return new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel[size];
    }
}
