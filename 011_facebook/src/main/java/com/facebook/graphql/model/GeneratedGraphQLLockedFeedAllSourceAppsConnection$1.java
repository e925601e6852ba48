/*
 * Creator that Android calls to rebuild GraphQLLockedFeedAllSourceAppsConnection objects from a
 * Parcel or to allocate arrays of them. The untyped Creator methods forward to the typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedAllSourceAppsConnection$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createLockedFeedAllSourceAppsConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newLockedFeedAllSourceAppsConnectionArray(i);
    }

    /**
     * Passes the Parcel to that class's Parcel constructor.
     */
    public GraphQLLockedFeedAllSourceAppsConnection createLockedFeedAllSourceAppsConnection(Parcel parcel) {
        return new GraphQLLockedFeedAllSourceAppsConnection(parcel);
    }

    public GraphQLLockedFeedAllSourceAppsConnection[] newLockedFeedAllSourceAppsConnectionArray(int i) {
        return new GraphQLLockedFeedAllSourceAppsConnection[i];
    }
}
