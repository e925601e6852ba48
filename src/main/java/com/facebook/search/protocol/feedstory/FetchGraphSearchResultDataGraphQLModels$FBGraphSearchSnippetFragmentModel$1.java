/*
 * Lets Android rebuild FBGraphSearchSnippetFragmentModel objects from a Parcel and create typed
 * arrays of them.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for FBGraphSearchSnippetFragmentModel; the model reads its fields back in the order writeToParcel writes them.
 */
final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$1 implements Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> {
    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel createFromParcel(Parcel source) {
        // The dummy byte selects the package-visible constructor, which forwards to the model's
        // Parcel reader.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel(source, (byte) 0);
    }

    @Override
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel[] newArray(int size) {
        // Returns an array with every entry null. Android fills the entries as it reads.
        return new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel[size];
    }
}
