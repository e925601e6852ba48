/*
 * Rebuilds featured-friends connections from a Parcel for Android's Parcelable machinery, with the
 * untyped Creator methods delegating to typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFeaturedFriendsConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createConnection(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newConnectionArray(size);
    }

    public GraphQLFeaturedFriendsConnection createConnection(Parcel parcel)
    {
        return new GraphQLFeaturedFriendsConnection(parcel);
    }

    public GraphQLFeaturedFriendsConnection[] newConnectionArray(int size)
    {
        // Elements start null, so a size of 0 yields an empty array.
        return new GraphQLFeaturedFriendsConnection[size];
    }
}
