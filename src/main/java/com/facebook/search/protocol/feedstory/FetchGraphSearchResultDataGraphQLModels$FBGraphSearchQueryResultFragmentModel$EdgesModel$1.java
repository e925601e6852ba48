/*
 * Rebuilds EdgesModel objects for Android's Parcel machinery. createFromParcel hands the parcel
 * and a (byte) 0 to the model's package-private constructor, and newArray returns a typed array,
 * so a list of edges can be unparceled as well.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for EdgesModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel createFromParcel(Parcel source) {
        // The byte argument only picks the overload; the parcel must be positioned at this edge's
        // data.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel[] newArray(int size) {
        // Every slot starts null.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel[size];
    }
}
