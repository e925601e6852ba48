/*
 * Creator that turns a Parcel into a GraphQLInterval and allocates GraphQLInterval arrays. Both
 * Creator methods forward to the typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInterval$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createInterval(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newIntervalArray(i);
    }

    public GraphQLInterval createInterval(Parcel parcel) {
        return new GraphQLInterval(parcel);
    }

    public GraphQLInterval[] newIntervalArray(int i) {
        return new GraphQLInterval[i];
    }
}
