/*
 * Implements Android's Parcelable.Creator for GraphQLAttributionEntry: the untyped
 * createFromParcel and newArray that Parcel calls delegate to typed helpers, one building an entry
 * from the parcel's current position, the other allocating an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAttributionEntry$1 implements Parcelable.Creator {
    GeneratedGraphQLAttributionEntry$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLAttributionEntry readFromParcel(Parcel source) {
        return new GraphQLAttributionEntry(source);
    }

    /**
     * A negative size throws NegativeArraySizeException, and zero gives an empty array.
     */
    public GraphQLAttributionEntry[] allocateArray(int size) {
        return new GraphQLAttributionEntry[size];
    }
}
