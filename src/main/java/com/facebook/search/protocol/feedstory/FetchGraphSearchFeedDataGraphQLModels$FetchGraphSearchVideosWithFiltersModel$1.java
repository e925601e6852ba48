/*
 * Rebuilds FetchGraphSearchVideosWithFiltersModel instances from a Parcel for Android's Parcelable
 * machinery.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FetchGraphSearchVideosWithFiltersModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel createFromParcel(Parcel source) {
        // All field reading happens in the model's constructor; the creator only adds the byte
        // argument 0.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel[] newArray(int size) {
        // Returns an array of the given size with each slot null, ready for the platform to fill.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel[size];
    }
}
