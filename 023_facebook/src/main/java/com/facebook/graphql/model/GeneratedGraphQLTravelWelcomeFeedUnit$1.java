/*
 * Parcel creator for travel welcome feed units. createFromParcel passes the source through
 * readFromParcel to the concrete class's Parcel constructor, and newArray returns a typed array of
 * the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTravelWelcomeFeedUnit$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public GraphQLTravelWelcomeFeedUnit readFromParcel(Parcel source) {
        return new GraphQLTravelWelcomeFeedUnit(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTravelWelcomeFeedUnit[] createArray(int size) {
        return new GraphQLTravelWelcomeFeedUnit[size];
    }
}
