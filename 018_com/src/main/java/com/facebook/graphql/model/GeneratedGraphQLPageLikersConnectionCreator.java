/*
 * Parcelable factory behind GeneratedGraphQLPageLikersConnection.CREATOR: createFromParcel builds
 * a GraphQLPageLikersConnection through its Parcel constructor, newArray returns a typed array of
 * the requested size, and both untyped methods delegate to the typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageLikersConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLPageLikersConnectionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createTyped(p);
    }

    @Override
    public Object[] newArray(int s) {
        return newTypedArray(s);
    }

    public GraphQLPageLikersConnection createTyped(Parcel source) {
        return new GraphQLPageLikersConnection(source);
    }

    public GraphQLPageLikersConnection[] newTypedArray(int size) {
        return new GraphQLPageLikersConnection[size];
    }
}
