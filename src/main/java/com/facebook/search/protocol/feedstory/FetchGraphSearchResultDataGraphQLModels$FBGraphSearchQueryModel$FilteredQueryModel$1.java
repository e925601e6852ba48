/*
 * Android uses this creator to unparcel FilteredQueryModel objects. createFromParcel calls the
 * model's package-private (Parcel, byte) constructor with a (byte) 0, and newArray builds an empty
 * typed array of the requested length.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FilteredQueryModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel createFromParcel(Parcel source) {
        // Reading starts at the parcel's current position, so the parcel must hold this model's
        // data next.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel[] newArray(int size) {
        // All elements are null until filled.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel$FilteredQueryModel[size];
    }
}
