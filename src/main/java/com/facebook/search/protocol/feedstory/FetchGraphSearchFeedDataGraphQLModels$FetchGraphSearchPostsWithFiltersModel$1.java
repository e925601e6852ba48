/*
 * Rebuilds FetchGraphSearchPostsWithFiltersModel instances from a Parcel for Android's Parcelable
 * machinery.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FetchGraphSearchPostsWithFiltersModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel createFromParcel(Parcel source) {
        // Reading is left entirely to the model's constructor, and the extra byte argument is
        // passed as 0 every time.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel[] newArray(int size) {
        // Returns an array of the requested size with every slot null, for the platform to fill.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel[size];
    }
}
