/*
 * Supplies the Android Parcelable.Creator exposed as CREATOR, rebuilding a GraphQLPresenceFeedUnit
 * from a Parcel and allocating typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPresenceFeedUnit$1 implements Parcelable.Creator {
    GeneratedGraphQLPresenceFeedUnit$1() {
    }

    @Override
    public GraphQLPresenceFeedUnit createFromParcel(Parcel in) {
        return new GraphQLPresenceFeedUnit(in);
    }

    @Override
    public GraphQLPresenceFeedUnit[] newArray(int size) {
        return new GraphQLPresenceFeedUnit[size];
    }
}
