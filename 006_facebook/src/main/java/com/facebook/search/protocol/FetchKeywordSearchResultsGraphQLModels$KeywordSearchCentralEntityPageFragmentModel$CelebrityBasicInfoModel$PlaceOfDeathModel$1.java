/*
 * Parcelable factory for PlaceOfDeathModel: it builds single instances from a Parcel and sized
 * arrays for the framework.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$1 implements Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel> {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$1() {
    }

    @Override
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel createFromParcel(Parcel parcel) {
        // The byte 0 only selects the package-private overload, which hands the Parcel on to the
        // private constructor that reads the fields.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel(parcel, (byte) 0);
    }

    @Override
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel[] newArray(int i) {
        // The array has length i and holds only nulls.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel[i];
    }
}
