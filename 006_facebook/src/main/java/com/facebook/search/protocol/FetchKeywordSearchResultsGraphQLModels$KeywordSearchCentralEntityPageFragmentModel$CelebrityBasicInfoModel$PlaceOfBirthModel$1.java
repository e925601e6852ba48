/*
 * Rebuilds PlaceOfBirthModel objects from Android parcels and makes typed arrays of them for the
 * parcel machinery.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passing the byte 0 selects the model's package-private parcel constructor.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given length with every element null.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel[size];
    }
}
