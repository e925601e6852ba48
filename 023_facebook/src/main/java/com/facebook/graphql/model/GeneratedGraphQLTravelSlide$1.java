/*
 * Lets Android rebuild travel slides from a Parcel by routing createFromParcel to the concrete
 * class's Parcel constructor. newArray allocates typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTravelSlide$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public GraphQLTravelSlide readFromParcel(Parcel source) {
        return new GraphQLTravelSlide(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTravelSlide[] createArray(int size) {
        return new GraphQLTravelSlide[size];
    }
}
