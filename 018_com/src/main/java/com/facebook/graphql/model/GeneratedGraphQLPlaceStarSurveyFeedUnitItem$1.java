/*
 * Parcelable creator for GraphQLPlaceStarSurveyFeedUnitItem: it hands the Parcel to the model's
 * Parcel constructor and makes typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPlaceStarSurveyFeedUnitItem$1 implements Parcelable.Creator {
    GeneratedGraphQLPlaceStarSurveyFeedUnitItem$1() {
    }

    public GraphQLPlaceStarSurveyFeedUnitItem createFromParcel(Parcel parcel) {
        return new GraphQLPlaceStarSurveyFeedUnitItem(parcel);
    }

    public GraphQLPlaceStarSurveyFeedUnitItem[] newArray(int size) {
        return new GraphQLPlaceStarSurveyFeedUnitItem[size];
    }
}
