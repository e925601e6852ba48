/*
 * Parcelable creator that rebuilds GraphQLMailingAddress objects from a Parcel and allocates
 * GraphQLMailingAddress arrays on request.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMailingAddress$1 implements Parcelable.Creator {
    @Override
    public Object[] newArray(int i) {
        return new GraphQLMailingAddress[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new GraphQLMailingAddress(parcel);
    }
}
