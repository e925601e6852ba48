/*
 * Supplies the CREATOR used to rebuild GraphQLBudgetRecommendationsConnection from a Parcel; the
 * untyped createFromParcel and newArray only forward to the typed readFromParcel and allocateArray
 * helpers, which call the Parcel constructor or allocate the array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBudgetRecommendationsConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLBudgetRecommendationsConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBudgetRecommendationsConnection readFromParcel(Parcel source) {
        return new GraphQLBudgetRecommendationsConnection(source);
    }

    public GraphQLBudgetRecommendationsConnection[] allocateArray(int size) {
        return new GraphQLBudgetRecommendationsConnection[size];
    }
}
