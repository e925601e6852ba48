/*
 * Parcelable.Creator for GraphQLTvSeriesEpisodePageRole; the untyped interface methods forward to
 * readFromParcel, which calls the Parcel constructor, and to createArray, which returns a typed
 * array of length i holding nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvSeriesEpisodePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLTvSeriesEpisodePageRole readFromParcel(Parcel parcel) {
        return new GraphQLTvSeriesEpisodePageRole(parcel);
    }

    public GraphQLTvSeriesEpisodePageRole[] createArray(int i) {
        return new GraphQLTvSeriesEpisodePageRole[i];
    }
}
