/*
 * Parcelable.Creator for GraphQLBusinessInfo: Parcel calls the untyped createFromParcel and
 * newArray, which delegate to readFromParcel for the Parcel constructor and to allocateArray for a
 * typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBusinessInfo$1 implements Parcelable.Creator {
    GeneratedGraphQLBusinessInfo$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBusinessInfo readFromParcel(Parcel source) {
        return new GraphQLBusinessInfo(source);
    }

    public GraphQLBusinessInfo[] allocateArray(int size) {
        return new GraphQLBusinessInfo[size];
    }
}
