/*
 * Android uses this creator to rebuild a GraphQLDate from a parcel, and to size empty GraphQLDate
 * arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDate$1 implements Parcelable.Creator<GraphQLDate> {

    GeneratedGraphQLDate$1() {
    }

    public GraphQLDate createFromParcel(Parcel parcel) {
        return new GraphQLDate(parcel);
    }

    public GraphQLDate[] newArray(int size) {
        return new GraphQLDate[size];
    }
}
