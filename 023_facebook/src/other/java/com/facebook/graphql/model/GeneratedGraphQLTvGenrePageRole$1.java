/*
 * Parcelable.Creator for GraphQLTvGenrePageRole: createFromParcel goes through readFromParcel to
 * the Parcel constructor, and newArray makes a GraphQLTvGenrePageRole array of the given length,
 * all elements null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvGenrePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLTvGenrePageRole readFromParcel(Parcel parcel) {
        return new GraphQLTvGenrePageRole(parcel);
    }

    public GraphQLTvGenrePageRole[] createArray(int i) {
        return new GraphQLTvGenrePageRole[i];
    }
}
