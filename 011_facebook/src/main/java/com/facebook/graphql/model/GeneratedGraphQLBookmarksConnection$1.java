/*
 * Serves as the Parcelable.Creator held in the connection's CREATOR field; createFromParcel passes
 * the parcel to the GraphQLBookmarksConnection Parcel constructor, and newArray allocates a typed
 * array, each through a helper method.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBookmarksConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLBookmarksConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBookmarksConnection readFromParcel(Parcel source) {
        return new GraphQLBookmarksConnection(source);
    }

    public GraphQLBookmarksConnection[] allocateArray(int size) {
        return new GraphQLBookmarksConnection[size];
    }
}
