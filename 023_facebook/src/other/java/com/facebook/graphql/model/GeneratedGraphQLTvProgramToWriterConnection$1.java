/*
 * Parcelable.Creator for GraphQLTvProgramToWriterConnection: createFromParcel delegates to
 * readFromParcel, which builds the object with its Parcel constructor, and newArray delegates to
 * createArray, returning an array of the given size with null elements.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvProgramToWriterConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLTvProgramToWriterConnection readFromParcel(Parcel parcel) {
        return new GraphQLTvProgramToWriterConnection(parcel);
    }

    public GraphQLTvProgramToWriterConnection[] createArray(int i) {
        return new GraphQLTvProgramToWriterConnection[i];
    }
}
