/*
 * Creator for GraphQLLockedFeedConnection. Its Creator methods forward to typed helpers, which
 * build an instance from the Parcel or allocate an array whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLockedFeedConnection$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createLockedFeedConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newLockedFeedConnectionArray(i);
    }

    public GraphQLLockedFeedConnection createLockedFeedConnection(Parcel parcel) {
        return new GraphQLLockedFeedConnection(parcel);
    }

    public GraphQLLockedFeedConnection[] newLockedFeedConnectionArray(int i) {
        return new GraphQLLockedFeedConnection[i];
    }
}
