/*
 * Parcelable creator for the module fragment model: createFromParcel hands the Parcel to the
 * model's constructor with a byte of 0, and newArray returns a typed array of length i filled with
 * null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel[i];
    }
}
