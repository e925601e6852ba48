/*
 * Parcelable creator for GraphQLMediaSet. The untyped Creator methods forward to newInstance,
 * which runs the Parcel constructor, and to newTypedArray, which allocates an array of length i.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMediaSet$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return newInstance(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public GraphQLMediaSet newInstance(Parcel parcel) {
        return new GraphQLMediaSet(parcel);
    }

    public GraphQLMediaSet[] newTypedArray(int i) {
        return new GraphQLMediaSet[i];
    }
}
