/*
 * Parcelable creator for the TV episode role: createFromParcel and newArray delegate to typed
 * helpers that call the role's Parcel constructor or allocate an array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTvSeriesEpisodePageRole$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTvSeriesEpisodePageRole fromParcel(Parcel source) {
        return new GraphQLTvSeriesEpisodePageRole(source);
    }

    public GraphQLTvSeriesEpisodePageRole[] createArray(int size) {
        return new GraphQLTvSeriesEpisodePageRole[size];
    }
}
