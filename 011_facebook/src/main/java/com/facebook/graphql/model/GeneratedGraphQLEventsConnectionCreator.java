/*
 * Rebuilds GraphQLEventsConnection objects from a Parcel for the events connection's CREATOR
 * field; createFromParcel and newArray forward to typed helpers that call the Parcel constructor
 * or allocate an array of length i.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEventsConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLEventsConnectionCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return readEventsConnection(parcel);
    }

    public final Object[] newArray(int i) {
        return createEventsConnectionArray(i);
    }

    public GraphQLEventsConnection readEventsConnection(Parcel parcel) {
        return new GraphQLEventsConnection(parcel);
    }

    public GraphQLEventsConnection[] createEventsConnectionArray(int i) {
        return new GraphQLEventsConnection[i];
    }
}
