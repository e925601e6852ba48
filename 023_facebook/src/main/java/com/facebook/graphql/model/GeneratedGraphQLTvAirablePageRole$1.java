/*
 * Parcel creator for TV-airable page roles. createFromParcel forwards to readFromParcel, which
 * runs the concrete class's Parcel constructor, and newArray allocates a typed array of the
 * requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvAirablePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public GraphQLTvAirablePageRole readFromParcel(Parcel source) {
        return new GraphQLTvAirablePageRole(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvAirablePageRole[] createArray(int size) {
        return new GraphQLTvAirablePageRole[size];
    }
}
