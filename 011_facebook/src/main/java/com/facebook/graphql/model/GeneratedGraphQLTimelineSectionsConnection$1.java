/*
 * Parcelable creator for timeline section connections: the untyped createFromParcel and newArray
 * forward to typed helpers, which call the connection's Parcel constructor or allocate an array of
 * the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineSectionsConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTimelineSectionsConnection fromParcel(Parcel source) {
        return new GraphQLTimelineSectionsConnection(source);
    }

    public GraphQLTimelineSectionsConnection[] createArray(int size) {
        return new GraphQLTimelineSectionsConnection[size];
    }
}
