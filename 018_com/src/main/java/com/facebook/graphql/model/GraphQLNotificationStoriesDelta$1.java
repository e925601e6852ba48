/*
 * Creates GraphQLNotificationStoriesDelta objects for Android's Parcel system; each untyped
 * Parcelable.Creator method forwards to a typed helper that calls the package-private Parcel
 * constructor or allocates an array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLNotificationStoriesDelta$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.newFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newArrayOf(size);
    }

    public final GraphQLNotificationStoriesDelta newFromParcel(Parcel parcel) {
        return new GraphQLNotificationStoriesDelta(parcel);
    }

    public final GraphQLNotificationStoriesDelta[] newArrayOf(int size) {
        return new GraphQLNotificationStoriesDelta[size];
    }
}
