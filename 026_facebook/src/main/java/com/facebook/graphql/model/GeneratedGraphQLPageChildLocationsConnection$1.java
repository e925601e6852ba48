/*
 * Parcelable creator for GraphQLPageChildLocationsConnection that rebuilds models from a Parcel
 * and allocates typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageChildLocationsConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLPageChildLocationsConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The model's Parcel constructor does all the reading, so the byte order is set there.
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Slots start null; a negative i throws NegativeArraySizeException.
        return newArrayOfSize(i);
    }

    public GraphQLPageChildLocationsConnection parseParcel(Parcel in) {
        return new GraphQLPageChildLocationsConnection(in);
    }

    public GraphQLPageChildLocationsConnection[] newArrayOfSize(int size) {
        return new GraphQLPageChildLocationsConnection[size];
    }
}
