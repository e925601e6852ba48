/*
 * Creator that Android calls to rebuild GraphQLDiscoveryFeedUnitItem objects from a Parcel,
 * forwarding createFromParcel to that class's Parcel constructor and newArray to a correctly typed
 * GraphQLDiscoveryFeedUnitItem array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDiscoveryFeedUnitItem$1 implements Parcelable.Creator {
    GeneratedGraphQLDiscoveryFeedUnitItem$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLDiscoveryFeedUnitItem parseParcel(Parcel source) {
        return new GraphQLDiscoveryFeedUnitItem(source);
    }

    public GraphQLDiscoveryFeedUnitItem[] newTypedArray(int size) {
        return new GraphQLDiscoveryFeedUnitItem[size];
    }
}
