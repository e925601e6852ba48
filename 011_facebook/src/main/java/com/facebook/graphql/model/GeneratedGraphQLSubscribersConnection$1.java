/*
 * Android Parcelable.Creator for GraphQLSubscribersConnection that rebuilds one connection from a
 * parcel and allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSubscribersConnection$1 implements Parcelable.Creator {

/**
 * The parcel constructor reads back just the one int count that writeToParcel wrote.
 */
@Override
    public Object createFromParcel(Parcel parcel) {
        return readSubscribersConnection(parcel);
    }

@Override
    public Object[] newArray(int size) {
        return createSubscribersConnectionArray(size);
    }

       public GraphQLSubscribersConnection readSubscribersConnection(Parcel parcel) {
        return new GraphQLSubscribersConnection(parcel);
    }

            public GraphQLSubscribersConnection[] createSubscribersConnectionArray(int size) {
        return new GraphQLSubscribersConnection[size];
    }

            }
