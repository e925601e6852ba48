/*
 * Parcelable creator for subscribed source-app edges; it builds each edge directly through the
 * Parcel constructor and allocates typed arrays of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge$1 implements Parcelable.Creator {
    @Override
    public Object[] newArray(int i) {
        return new GraphQLLockedFeedSubscribedSourceAppsEdge[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new GraphQLLockedFeedSubscribedSourceAppsEdge(parcel);
    }
}
