package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FBGraphSearchQueryModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel createFromParcel(Parcel source) {
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel[] newArray(int size) {
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel[size];
    }
}
