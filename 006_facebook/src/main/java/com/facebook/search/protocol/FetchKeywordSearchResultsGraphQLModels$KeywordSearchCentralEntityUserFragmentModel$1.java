/*
 * Rebuilds the user fragment model from a Parcel by passing it to the model's package-visible
 * constructor with a marker byte of 0. newArray returns a typed array of the requested length.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel[i];
    }
}
