/*
 * Rebuilds GraphQLEvent objects from a Parcel for GeneratedGraphQLEvent.CREATOR; the untyped
 * Creator methods forward to typed helpers that call the Parcel constructor or size a new array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEventCreator implements Parcelable.Creator {
    GeneratedGraphQLEventCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return readEvent(parcel);
    }

    public final Object[] newArray(int i) {
        return createEventArray(i);
    }

    public GraphQLEvent readEvent(Parcel parcel) {
        return new GraphQLEvent(parcel);
    }

    public GraphQLEvent[] createEventArray(int i) {
        return new GraphQLEvent[i];
    }
}
