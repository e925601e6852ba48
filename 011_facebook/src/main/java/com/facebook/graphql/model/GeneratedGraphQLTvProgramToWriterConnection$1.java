/*
 * Parcelable creator for the writer connection: the untyped createFromParcel and newArray hand off
 * to typed helpers that call the connection's Parcel constructor or allocate an array of the
 * requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvProgramToWriterConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvProgramToWriterConnection fromParcel(Parcel source) {
        return new GraphQLTvProgramToWriterConnection(source);
    }

    public GraphQLTvProgramToWriterConnection[] createArray(int size) {
        return new GraphQLTvProgramToWriterConnection[size];
    }
}
