/*
 * Creator behind the CREATOR field of the subscribed-source-apps connection model. The generic
 * Creator methods forward to typed helpers: newInstance rebuilds a
 * GraphQLLockedFeedSubscribedSourceAppsConnection from a Parcel and newTypedArray allocates an
 * array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return newInstance(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    public GraphQLLockedFeedSubscribedSourceAppsConnection newInstance(Parcel parcel) {
        return new GraphQLLockedFeedSubscribedSourceAppsConnection(parcel);
    }

    public GraphQLLockedFeedSubscribedSourceAppsConnection[] newTypedArray(int i) {
        return new GraphQLLockedFeedSubscribedSourceAppsConnection[i];
    }
}
