/*
 * Parcelable factory for SpousesMarriageInfoModel. Android uses it to recreate single models from
 * a Parcel and to allocate typed arrays.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$1 implements Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel> {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$1() {
    }

    @Override
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel createFromParcel(Parcel parcel) {
        // The dummy byte 0 picks the package-private constructor, which passes the Parcel to the
        // private one that reads spouseName.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel(parcel, (byte) 0);
    }

    @Override
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel[] newArray(int i) {
        // Returns a new array of length i with every element null.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel[i];
    }
}
