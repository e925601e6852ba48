/*
 * Parcelable creator for GraphQLMedia: createFromParcel and newArray delegate to typed helpers
 * that call the Parcel constructor and allocate a GraphQLMedia array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMedia$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return newInstance(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public GraphQLMedia newInstance(Parcel parcel) {
        return new GraphQLMedia(parcel);
    }

    public GraphQLMedia[] newTypedArray(int i) {
        return new GraphQLMedia[i];
    }
}
