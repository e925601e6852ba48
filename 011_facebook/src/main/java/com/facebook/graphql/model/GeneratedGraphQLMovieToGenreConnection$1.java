/*
 * Serves as the Parcel creator for GraphQLMovieToGenreConnection: createFromParcel forwards to
 * fromParcel, which runs that class's parcel constructor, and newArray returns an array of that
 * class whose entries start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMovieToGenreConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLMovieToGenreConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLMovieToGenreConnection fromParcel(Parcel source) {
        return new GraphQLMovieToGenreConnection(source);
    }

    public GraphQLMovieToGenreConnection[] createArray(int size) {
        return new GraphQLMovieToGenreConnection[size];
    }
}
