/*
 * Android Parcelable.Creator for GraphQLStreetAddress that rebuilds one address from a parcel and
 * allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStreetAddress$1 implements Parcelable.Creator {

/**
 * The parcel constructor reads five strings: city, country, full address, postal code, then
 * street.
 */
@Override
    public Object createFromParcel(Parcel parcel) {
        return readStreetAddress(parcel);
    }

@Override
    public Object[] newArray(int size) {
        return createStreetAddressArray(size);
    }

       public GraphQLStreetAddress readStreetAddress(Parcel parcel) {
        return new GraphQLStreetAddress(parcel);
    }

            public GraphQLStreetAddress[] createStreetAddressArray(int size) {
        return new GraphQLStreetAddress[size];
    }

            }
