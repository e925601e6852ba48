/*
 * Rebuilds the posts search's filtered query models from a Parcel for Android's Parcelable
 * machinery.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FilteredQueryModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel$1 implements Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel> {
    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel createFromParcel(Parcel source) {
        // Calls the one-argument Parcel constructor, unlike the outer model's creator, which
        // passes an extra byte.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel(source);
    }

    @Override
    public final FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel[] newArray(int size) {
        // Allocates a null-filled array of the requested size; a size of 0 yields an empty array.
        return new FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel[size];
    }
}
