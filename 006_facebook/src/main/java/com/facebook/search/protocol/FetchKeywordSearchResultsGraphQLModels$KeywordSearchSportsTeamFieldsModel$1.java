/*
 * Android Parcelable.Creator for the team-fields model: createFromParcel rebuilds one model
 * through its (Parcel, byte) constructor, and newArray returns a typed array of the requested
 * length with every element null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newModelArray(i);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel fromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel(parcel, (byte) 0);
    }

    /**
     * A negative i makes the array allocation throw NegativeArraySizeException.
     */
    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel[] newModelArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel[i];
    }
}
