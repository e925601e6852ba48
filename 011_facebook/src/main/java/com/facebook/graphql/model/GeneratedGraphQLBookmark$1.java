/*
 * Rebuilds GraphQLBookmark objects for Android parcelling: createFromParcel hands the parcel to
 * the GraphQLBookmark Parcel constructor through readFromParcel, and newArray returns a typed
 * array of the given length via allocateArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBookmark$1 implements Parcelable.Creator {
    GeneratedGraphQLBookmark$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBookmark readFromParcel(Parcel source) {
        return new GraphQLBookmark(source);
    }

    public GraphQLBookmark[] allocateArray(int size) {
        return new GraphQLBookmark[size];
    }
}
