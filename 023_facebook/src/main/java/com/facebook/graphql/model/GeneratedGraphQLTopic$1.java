/*
 * Parcel creator for topics. createFromParcel hands the source to readFromParcel, which calls the
 * concrete class's Parcel constructor, and newArray allocates a typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTopic$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public GraphQLTopic readFromParcel(Parcel source) {
        return new GraphQLTopic(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTopic[] createArray(int size) {
        return new GraphQLTopic[size];
    }
}
