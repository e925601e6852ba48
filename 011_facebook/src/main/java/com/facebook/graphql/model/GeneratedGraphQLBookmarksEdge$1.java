/*
 * Creates GraphQLBookmarksEdge instances from a Parcel, and typed arrays of them, for Android's
 * Parcelable machinery; the raw createFromParcel and newArray forward to readFromParcel and
 * allocateArray, which carry the concrete type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBookmarksEdge$1 implements Parcelable.Creator {
    GeneratedGraphQLBookmarksEdge$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBookmarksEdge readFromParcel(Parcel source) {
        return new GraphQLBookmarksEdge(source);
    }

    public GraphQLBookmarksEdge[] allocateArray(int size) {
        return new GraphQLBookmarksEdge[size];
    }
}
