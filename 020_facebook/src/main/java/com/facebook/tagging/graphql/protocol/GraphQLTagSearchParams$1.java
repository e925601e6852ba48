/*
 * Rebuilds GraphQLTagSearchParams objects from a Parcel for Android's Parcelable mechanism; the
 * untyped Creator methods forward to typed helpers that call the Parcel constructor or allocate a
 * typed array.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTagSearchParams$1 implements Parcelable.Creator {
    GraphQLTagSearchParams$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newParamsArray(i);
    }

    public GraphQLTagSearchParams fromParcel(Parcel parcel) {
        return new GraphQLTagSearchParams(parcel);
    }

    public GraphQLTagSearchParams[] newParamsArray(int size) {
        return new GraphQLTagSearchParams[size];
    }
}
