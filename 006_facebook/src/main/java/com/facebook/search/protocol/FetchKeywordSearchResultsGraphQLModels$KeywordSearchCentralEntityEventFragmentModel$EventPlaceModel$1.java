/*
 * Parcelable creator for the event place model; createFromParcel and newArray forward to private
 * static helpers that build one model from a parcel or an empty array.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel create(Parcel parcel) {
        // Calls the model's constructor that takes the parcel plus a zero byte.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel(parcel, (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel[] createArray(int i) {
        // The array holds nulls until the caller fills it.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel[i];
    }
}
