/*
 * Serves as the Parcel creator for GraphQLMultiBackgroundIcon: createFromParcel forwards to
 * fromParcel, which calls that class's parcel constructor, and newArray forwards to createArray,
 * which returns a typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMultiBackgroundIcon$1 implements Parcelable.Creator {
    GeneratedGraphQLMultiBackgroundIcon$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLMultiBackgroundIcon fromParcel(Parcel source) {
        return new GraphQLMultiBackgroundIcon(source);
    }

    public GraphQLMultiBackgroundIcon[] createArray(int size) {
        return new GraphQLMultiBackgroundIcon[size];
    }
}
