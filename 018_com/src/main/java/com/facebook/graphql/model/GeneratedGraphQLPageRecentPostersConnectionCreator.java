/*
 * Parcelable factory behind GeneratedGraphQLPageRecentPostersConnection.CREATOR: createFromParcel
 * builds a GraphQLPageRecentPostersConnection through its Parcel constructor, and newArray returns
 * a typed array of the requested size; both untyped interface methods delegate to the typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageRecentPostersConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLPageRecentPostersConnectionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createTyped(p);
    }

    @Override
    public Object[] newArray(int s) {
        return newTypedArray(s);
    }

    public GraphQLPageRecentPostersConnection createTyped(Parcel source) {
        return new GraphQLPageRecentPostersConnection(source);
    }

    public GraphQLPageRecentPostersConnection[] newTypedArray(int size) {
        return new GraphQLPageRecentPostersConnection[size];
    }
}
