/*
 * Recreates active-team-with-ball models from a Parcel for the platform's Parcelable.Creator
 * contract. createFromParcel calls the package-private constructor with a zero byte, which is
 * ignored, and that constructor forwards to the private one that reads only the id string.
 * newArray allocates an array of length i with every slot null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel$1
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newModelArray(i);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel fromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel(parcel,
                (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel[] newModelArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel[i];
    }
}
