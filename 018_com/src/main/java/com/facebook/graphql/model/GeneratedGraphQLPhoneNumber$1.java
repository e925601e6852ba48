/*
 * Parcelable creator that rebuilds a GraphQLPhoneNumber from a Parcel and makes typed arrays of
 * it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPhoneNumber$1 implements Parcelable.Creator {
    GeneratedGraphQLPhoneNumber$1() {
    }

    public GraphQLPhoneNumber createFromParcel(Parcel parcel) {
        return new GraphQLPhoneNumber(parcel);
    }

    public GraphQLPhoneNumber[] newArray(int size) {
        return new GraphQLPhoneNumber[size];
    }
}
