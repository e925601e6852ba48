/*
 * Acts as Android's Parcelable.Creator for GraphQLBudgetRecommendationData: createFromParcel
 * forwards to that class's Parcel constructor through readFromParcel, and newArray forwards to
 * allocateArray for a typed array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBudgetRecommendationData$1 implements Parcelable.Creator {
    GeneratedGraphQLBudgetRecommendationData$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBudgetRecommendationData readFromParcel(Parcel source) {
        return new GraphQLBudgetRecommendationData(source);
    }

    public GraphQLBudgetRecommendationData[] allocateArray(int size) {
        return new GraphQLBudgetRecommendationData[size];
    }
}
