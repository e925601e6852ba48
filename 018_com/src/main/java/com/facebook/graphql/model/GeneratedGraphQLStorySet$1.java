/*
 * Android Parcelable creator for GraphQLStorySet that rebuilds an instance from a parcel through
 * that class's parcel constructor and makes empty typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStorySet$1 implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Delegates to the typed method, so callers of the raw Creator interface still get a
        // GraphQLStorySet.
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(final int n) {
        return newStorySetArray(n);
    }

    public GraphQLStorySet fromParcel(final Parcel parcel) {
        return new GraphQLStorySet(parcel);
    }
    
    public GraphQLStorySet[] newStorySetArray(final int n) {
        return new GraphQLStorySet[n];
    }
}
