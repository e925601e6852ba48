/*
 * Android calls createFromParcel to rebuild a FBGraphSearchQueryResultFragmentModel, passing the
 * parcel with a (byte) 0 to the model's package-private constructor; newArray returns a typed
 * array for sequences of these models.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FBGraphSearchQueryResultFragmentModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel createFromParcel(Parcel source) {
        // The (byte) 0 picks the two-argument overload; data is read from the parcel's current
        // position.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel[] newArray(int size) {
        // Slots start null.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel[size];
    }
}
