/*
 * Parcelable creator for GraphQLMediaSetMediaConnection. createFromParcel forwards to newInstance,
 * which calls the Parcel constructor, and newArray forwards to newTypedArray so callers get a
 * correctly typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMediaSetMediaConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return newInstance(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public GraphQLMediaSetMediaConnection newInstance(Parcel parcel) {
        return new GraphQLMediaSetMediaConnection(parcel);
    }

    public GraphQLMediaSetMediaConnection[] newTypedArray(int i) {
        return new GraphQLMediaSetMediaConnection[i];
    }
}
