/*
 * Rebuilds FBGraphSearchQueryDetailsFragmentModel instances for Android's Parcel machinery.
 * createFromParcel passes the parcel, plus a (byte) 0 argument, to the model's package-private
 * constructor, and newArray returns a typed array for unparceling sequences.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FBGraphSearchQueryDetailsFragmentModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel createFromParcel(Parcel source) {
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel[] newArray(int size) {
        // Every slot starts null, and a negative size makes array creation throw.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel[size];
    }
}
