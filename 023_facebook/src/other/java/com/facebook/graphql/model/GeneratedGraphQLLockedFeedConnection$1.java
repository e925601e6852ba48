/*
 * Parcelable creator for GraphQLLockedFeedConnection, used as that model's CREATOR.
 * createFromParcel delegates to newInstance, which calls the Parcel constructor, and newArray
 * delegates to newTypedArray for an array of length i.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return newInstance(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public GraphQLLockedFeedConnection newInstance(Parcel parcel) {
        return new GraphQLLockedFeedConnection(parcel);
    }

    public GraphQLLockedFeedConnection[] newTypedArray(int i) {
        return new GraphQLLockedFeedConnection[i];
    }
}
