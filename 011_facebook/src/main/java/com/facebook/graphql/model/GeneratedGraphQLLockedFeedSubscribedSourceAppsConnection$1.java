/*
 * Creator for GraphQLLockedFeedSubscribedSourceAppsConnection. createFromParcel delegates to a
 * helper that calls the Parcel constructor. newArray delegates to a helper returning an array of
 * the given length with null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createLockedFeedSubscribedSourceAppsConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newLockedFeedSubscribedSourceAppsConnectionArray(i);
    }

    /**
     * The Parcel must be positioned at data written by that class's writeToParcel.
     */
    public GraphQLLockedFeedSubscribedSourceAppsConnection createLockedFeedSubscribedSourceAppsConnection(Parcel parcel) {
        return new GraphQLLockedFeedSubscribedSourceAppsConnection(parcel);
    }

    public GraphQLLockedFeedSubscribedSourceAppsConnection[] newLockedFeedSubscribedSourceAppsConnectionArray(int i) {
        return new GraphQLLockedFeedSubscribedSourceAppsConnection[i];
    }
}
