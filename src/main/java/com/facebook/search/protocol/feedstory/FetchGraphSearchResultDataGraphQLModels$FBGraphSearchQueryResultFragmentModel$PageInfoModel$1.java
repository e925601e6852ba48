/*
 * Lets Android rebuild PageInfoModel objects from a Parcel and allocate typed arrays of them.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PageInfoModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel createFromParcel(Parcel source) {
        // Passes a dummy byte to select the package-visible constructor, which forwards to the
        // private Parcel reader.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel[] newArray(int size) {
        // Returns an array whose entries all start as null. Android fills them while reading.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel[size];
    }
}
