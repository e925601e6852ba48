/*
 * Turns Parcel data back into GraphQLMoviePageRole objects through that class's parcel constructor
 * and allocates GraphQLMoviePageRole arrays, with the untyped Creator methods forwarding to these
 * typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMoviePageRole$1 implements Parcelable.Creator {
    GeneratedGraphQLMoviePageRole$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLMoviePageRole fromParcel(Parcel source) {
        return new GraphQLMoviePageRole(source);
    }

    public GraphQLMoviePageRole[] createArray(int size) {
        return new GraphQLMoviePageRole[size];
    }
}
