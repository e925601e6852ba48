/*
 * Parcelable creator for GraphQLPageInfoSection that rebuilds sections from a Parcel and creates
 * typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageInfoSection$1 implements Parcelable.Creator {
    GeneratedGraphQLPageInfoSection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // All reading happens in the model's Parcel constructor.
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // A negative i throws NegativeArraySizeException.
        return newArrayOfSize(i);
    }

    public GraphQLPageInfoSection parseParcel(Parcel in) {
        return new GraphQLPageInfoSection(in);
    }

    public GraphQLPageInfoSection[] newArrayOfSize(int size) {
        return new GraphQLPageInfoSection[size];
    }
}
