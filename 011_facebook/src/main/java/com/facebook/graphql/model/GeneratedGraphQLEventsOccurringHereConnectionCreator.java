/*
 * Rebuilds GraphQLEventsOccurringHereConnection objects from a Parcel for the CREATOR field of its
 * base class. The untyped Creator methods delegate to typed helpers, one calling the Parcel
 * constructor and one allocating an empty array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEventsOccurringHereConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLEventsOccurringHereConnectionCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return readEventsOccurringHereConnection(parcel);
    }

    public final Object[] newArray(int i) {
        return createEventsOccurringHereConnectionArray(i);
    }

    public GraphQLEventsOccurringHereConnection readEventsOccurringHereConnection(Parcel parcel) {
        return new GraphQLEventsOccurringHereConnection(parcel);
    }

    public GraphQLEventsOccurringHereConnection[] createEventsOccurringHereConnectionArray(int i) {
        return new GraphQLEventsOccurringHereConnection[i];
    }
}
