/*
 * Rebuilds GraphQLBylineFragment objects when Android unparcels them: createFromParcel routes
 * through readFromParcel to the Parcel constructor, and newArray routes through allocateArray to a
 * typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLBylineFragment$1 implements Parcelable.Creator {
    GeneratedGraphQLBylineFragment$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLBylineFragment readFromParcel(Parcel source) {
        return new GraphQLBylineFragment(source);
    }

    public GraphQLBylineFragment[] allocateArray(int size) {
        return new GraphQLBylineFragment[size];
    }
}
