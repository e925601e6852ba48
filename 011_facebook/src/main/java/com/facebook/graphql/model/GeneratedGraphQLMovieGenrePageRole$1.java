/*
 * Rebuilds GraphQLMovieGenrePageRole objects from a Parcel by calling that class's parcel
 * constructor, and makes typed arrays of it; the two untyped Creator methods only forward to these
 * typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMovieGenrePageRole$1 implements Parcelable.Creator {
    GeneratedGraphQLMovieGenrePageRole$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLMovieGenrePageRole fromParcel(Parcel source) {
        return new GraphQLMovieGenrePageRole(source);
    }

    public GraphQLMovieGenrePageRole[] createArray(int size) {
        return new GraphQLMovieGenrePageRole[size];
    }
}
