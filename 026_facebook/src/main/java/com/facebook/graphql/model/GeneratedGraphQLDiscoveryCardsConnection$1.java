/*
 * Creator that Android calls to rebuild GraphQLDiscoveryCardsConnection objects from a Parcel:
 * createFromParcel forwards to parseParcel, which runs that class's Parcel constructor, and
 * newArray forwards to newTypedArray so arrays have the right element type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryCardsConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLDiscoveryCardsConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLDiscoveryCardsConnection parseParcel(Parcel source) {
        return new GraphQLDiscoveryCardsConnection(source);
    }

    public GraphQLDiscoveryCardsConnection[] newTypedArray(int size) {
        return new GraphQLDiscoveryCardsConnection[size];
    }
}
