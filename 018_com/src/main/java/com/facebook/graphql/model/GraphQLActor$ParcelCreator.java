/*
 * Android Parcelable factory for actors: createFromParcel and newArray delegate to typed helpers
 * that run the actor's parcel constructor or allocate an empty actor array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLActor$ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return arrayOf(size);
    }

    public GraphQLActor fromParcel(Parcel source) {
        return new GraphQLActor(source);
    }

    public GraphQLActor[] arrayOf(int size) {
        return new GraphQLActor[size];
    }
}
