/*
 * Parcelable creator for the TV genre page role: createFromParcel and newArray delegate to typed
 * helpers that call the role's Parcel constructor or allocate an array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvGenrePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvGenrePageRole fromParcel(Parcel source) {
        return new GraphQLTvGenrePageRole(source);
    }

    public GraphQLTvGenrePageRole[] createArray(int size) {
        return new GraphQLTvGenrePageRole[size];
    }
}
