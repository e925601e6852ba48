/*
 * Android uses this creator to unparcel a LocationModel. createFromParcel passes the parcel and a
 * (byte) 0 to a package-private constructor, which ignores the byte and reads two doubles;
 * newArray returns a typed array of the requested size.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for LocationModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel createFromParcel(Parcel source) {
        // The parcel's next 16 bytes must be the two doubles that writeToParcel wrote, latitude
        // first.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel[] newArray(int size) {
        // All slots start null.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel[size];
    }
}
