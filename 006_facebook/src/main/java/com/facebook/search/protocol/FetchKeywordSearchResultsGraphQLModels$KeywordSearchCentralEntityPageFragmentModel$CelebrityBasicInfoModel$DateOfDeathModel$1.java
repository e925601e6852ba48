/*
 * Rebuilds DateOfDeathModel objects from Android parcels and makes typed arrays of them for the
 * parcel machinery.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The byte 0 only selects the package-private parcel constructor, which reads the one text
        // string.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested length with every element null.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel[size];
    }
}
