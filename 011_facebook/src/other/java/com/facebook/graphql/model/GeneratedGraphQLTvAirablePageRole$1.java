/*
 * Parcelable creator for the airable page role: createFromParcel and newArray forward to typed
 * helpers that call the role's Parcel constructor or allocate an array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvAirablePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvAirablePageRole fromParcel(Parcel source) {
        return new GraphQLTvAirablePageRole(source);
    }

    public GraphQLTvAirablePageRole[] createArray(int size) {
        return new GraphQLTvAirablePageRole[size];
    }
}
